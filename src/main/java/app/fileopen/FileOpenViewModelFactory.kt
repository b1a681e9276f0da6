package app.fileopen

import com.module.vault.activities.FileOpenActivity
import app.ui.lambda.Callback0

class FileOpenViewModelFactory(
  private val activity: FileOpenActivity): Callback0  {
    override fun invoke(): Any {
        // The factory is read from the activity on each call, not captured once.
        return activity.defaultViewModelProviderFactory
    }
}
