/*
 * Closes a dialog, saves the chosen answer in the background, then calls onDismiss.
 */
package app.applock.ui

import android.app.Dialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DismissDialogAction(private val dialog: Dialog, private val viewModel: AppListViewModel, private val onDismiss: () -> Unit, private val answer: Float) {

    operator fun invoke() {
        dialog.dismiss()
        // The save is launched on the view model's dispatcher and not awaited, so onDismiss may
        // run before the write finishes.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            FloatPreferenceWriter(viewModel, answer).run()
        }
        onDismiss()
    }
}
