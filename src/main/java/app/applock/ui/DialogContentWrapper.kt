/*
 * Adapts dialog content to the raw (Dialog, Composer, Int) function form: invoke casts the stored
 * composable lambda to ComposableLambda and forwards its arguments. The lambda draws a
 * DialogBodyContent inside AppTheme with mode 0, passing the activity, the shown dialog, the view
 * model, the dismiss callback and kind 1.
 */
package app.applock.ui

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.util.ThemeUtils.Companion.AppTheme

class DialogContentWrapper(private val activity: AppCompatActivity, private val viewModel: AppListViewModel, private val onDismiss: () -> Unit) : (Dialog, Composer, Int) -> Unit {
    // The compiled `(Dialog) -> Unit` lambda shape a ComposeDialog shows.
    private val content: @Composable (Dialog) -> Unit = { Content(it) }

    override fun invoke(dialog: Dialog, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(dialog, composer, changed)
    }

    @Composable
    fun Content(dialog: Dialog) {
        AppTheme(mode = 0, content = DialogBodyContent(activity, dialog, viewModel, onDismiss, 1))
    }
}
