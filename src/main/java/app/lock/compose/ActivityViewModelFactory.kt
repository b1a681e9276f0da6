/*
 * Returns the lock activity's default view-model provider factory each time it is invoked.
 */
package app.lock.compose

import com.appyhigh.applock.ui.lock.LockActivity

class ActivityViewModelFactory(private val activity: LockActivity) : () -> Any {
    override fun invoke(): Any = activity.defaultViewModelProviderFactory
}
