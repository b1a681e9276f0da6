package app.applock.ui

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import com.appyhigh.applock.ui.wifi.VeltaViaActivity

class PermissionDialogContent(private val activity: AppCompatActivity, private val colorScheme: ColorScheme, private val kind: Int) {

    @Composable
    operator fun invoke(dialog: Dialog) {
        // Any kind other than 0 needs a VeltaViaActivity, or the cast throws ClassCastException.
        when (kind) {
            0 -> PermissionDialog(activity, colorScheme, dialog)
            else -> VeltaViaDialog(activity as VeltaViaActivity, colorScheme, dialog)
        }
    }

}
