/*
 * Hands back the FileOpenActivity's default ViewModel provider factory each time it is invoked.
 */
package app.fileopen

import com.module.vault.activities.FileOpenActivity

class FileOpenViewModelFactory(
  private val activity: FileOpenActivity): () -> Any  {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
