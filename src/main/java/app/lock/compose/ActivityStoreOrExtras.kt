/*
 * Returns the lock activity's view-model store for index 0, or its default view-model creation
 * extras for any other index.
 */
package app.lock.compose

import com.appyhigh.applock.ui.lock.LockActivity

class ActivityStoreOrExtras(private val activity: LockActivity, private val index: Int) :
    () -> Any {
    override fun invoke(): Any =
        when (index) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
