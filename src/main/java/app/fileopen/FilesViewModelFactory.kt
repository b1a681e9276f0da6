package app.fileopen

import com.module.vault.activities.FilesActivity
import app.ui.lambda.Callback0

class FilesViewModelFactory(
    private val filesActivity: FilesActivity
) :Callback0 {
    override fun invoke(): Any {
        // The factory is read from the activity on each call, not captured once.
        return filesActivity.defaultViewModelProviderFactory
    }
}
