package app.applock.ui

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable

class DialogContentWrapper(private val activity: AppCompatActivity, private val viewModel: AppListViewModel, private val onDismiss: () -> Unit) {

    @Composable
    operator fun invoke(dialog: Dialog) {
        // A new DialogBodyContent with kind 1 is built on each recomposition.
        AppTheme(DialogBodyContent(activity, dialog, viewModel, onDismiss, 1))
    }
}
