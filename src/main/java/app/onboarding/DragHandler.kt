/*
 * Turns at most one page per drag. The first mostly-horizontal event of a drag sets the shared
 * flag and picks a direction, and every later event of that drag returns early until
 * DragEndHandler clears the flag.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.files.PageStepAction
import com.appyhigh.applock.ui.onboarding.IntroActivity
import com.appyhigh.applock.ui.onboarding.OnboardingActivity
import kotlin.math.abs

/**
 * onDrag of the intro (kind 0) and onboarding (kind 1) pages: a sideways swipe turns one page,
 * to the left the next (as the "next" control does), to the right the previous one. dragState
 * holds that this drag has turned its page already; DragEndHandler clears it.
 */
class DragHandler(
    private val dragState: MutableState<Boolean>,
    private val pageIndex: MutableState<Int>,
    private val pages: ArrayList<*>,
    private val activity: Any,
    private val kind: Int,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // An event counts only when its horizontal movement is strictly larger than its vertical
        // one. A step of (12, 5) turns a page; (10, 10) or (3, -8) is ignored and leaves the flag
        // unset.
        if (dragState.value || abs(dragAmount.x) <= abs(dragAmount.y)) return
        dragState.value = true
        // A positive x is a rightward drag and goes to PageStepAction on the page index. Leftward
        // drags fall through to showNextPage, chosen by kind, where any kind but 0 casts the
        // activity to OnboardingActivity.
        if (dragAmount.x > 0) {
            PageStepAction(pageIndex, 8).invoke()
            return
        }
        when (kind) {
            0 -> IntroActivity.showNextPage(pages, activity as IntroActivity, pageIndex)
            else -> OnboardingActivity.showNextPage(pages, activity as OnboardingActivity, pageIndex)
        }
    }
}
