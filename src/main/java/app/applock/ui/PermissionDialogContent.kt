package app.applock.ui

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import com.appyhigh.applock.ui.wifi.VeltaViaActivity

class PermissionDialogContent(private val activity: AppCompatActivity, private val colorScheme: ColorScheme, private val kind: Int) : (Dialog, Composer, Int) -> Unit {
    // The compiled `(Dialog) -> Unit` lambda shape a ComposeDialog shows.
    private val content: @Composable (Dialog) -> Unit = { Content(it) }

    override fun invoke(dialog: Dialog, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(dialog, composer, changed)
    }

    @Composable
    fun Content(dialog: Dialog) {
        // Any kind other than 0 needs a VeltaViaActivity, or the cast throws ClassCastException.
        when (kind) {
            0 -> PermissionDialog(activity, colorScheme, dialog)
            else -> VeltaViaDialog(activity as VeltaViaActivity, colorScheme, dialog)
        }
    }

}
