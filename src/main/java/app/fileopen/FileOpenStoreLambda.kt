package app.fileopen

import com.module.vault.activities.FileOpenActivity

class FileOpenStoreLambda(
    private val activity: FileOpenActivity,
    private val i: Int
) : () -> Any {
    override fun invoke(): Any {
        // An i of 0 returns the store; any other value returns the creation extras.
        when (i) {
            0 -> {
                return activity.viewModelStore
            }

            else -> {
                return activity.defaultViewModelCreationExtras
            }
        }
    }
}
