/*
 * Returns the FilesActivity's default ViewModel provider factory on every call, as a plain
 * function.
 */
package app.fileopen

import com.module.vault.activities.FilesActivity

class FilesViewModelFactory(
    private val filesActivity: FilesActivity
) :() -> Any {
    override fun invoke(): Any {
        return filesActivity.defaultViewModelProviderFactory
    }
}
