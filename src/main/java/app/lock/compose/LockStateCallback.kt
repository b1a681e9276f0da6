package app.lock.compose

import auth.AttemptState
import com.appyhigh.applock.ui.lock.LockActivity

class LockStateCallback(
    private val activity: LockActivity,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // Mode 0 marks the attempt as FAILED; any other mode unlocks the activity.
        when (mode) {
            0 -> {
                activity.attemptState.value = AttemptState.FAILED
            }

            else -> {
                activity.unlock()
            }
        }
    }
}
