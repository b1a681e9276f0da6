package app.fileopen

import com.module.vault.activities.FileOpenActivity

class FileOpenStoreLambda(
    private val activity: FileOpenActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // A kind of 0 returns the store; any other value returns the creation extras.
        when (kind) {
            0 -> {
                return activity.viewModelStore
            }

            else -> {
                return activity.defaultViewModelCreationExtras
            }
        }
    }
}
