package app.fileopen

import com.module.vault.activities.FilesActivity

class FilesStoreLambda(
    private val filesActivity: FilesActivity,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        // A kind of 0 returns the store; any other value returns the creation extras.
        return when (kind) {
            0 -> {
                filesActivity.viewModelStore
            }
            else -> {
                filesActivity.defaultViewModelCreationExtras
            }
        }
    }
}
