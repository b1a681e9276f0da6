package app.lock.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import com.appyhigh.applock.ui.lock.LockActivity

class LockScreenComposable(
    private val activity: LockActivity,
    private val state: LockViewModel,
    private val image: ImageBitmap?,
    private val title: CharSequence?,
    private val onSubmit: LockActivityHandler,
    private val onForgot: LockStateCallback,
    private val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        // changedFlags is not used: the Compose compiler tracks LockScreen's own changes.
        activity.LockScreen(state, image, title, onSubmit, onForgot)
    }
}
