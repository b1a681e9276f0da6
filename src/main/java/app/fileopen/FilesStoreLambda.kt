package app.fileopen

import com.module.vault.activities.FilesActivity

class FilesStoreLambda(
    private val filesActivity: FilesActivity,
    private val i: Int
) : () -> Any {

    override fun invoke(): Any {
        // An i of 0 returns the store; any other value returns the creation extras.
        return when (i) {
            0 -> {
                filesActivity.viewModelStore
            }
            else -> {
                filesActivity.defaultViewModelCreationExtras
            }
        }
    }
}
