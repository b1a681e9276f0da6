/*
 * Clears the shared flag that DragHandler sets once a drag has turned a page, so the following
 * drag can turn a page again.
 */
package app.onboarding

import androidx.compose.runtime.MutableState

/** onDragEnd of the intro (kind 0) and onboarding (kind 1) pages: the next drag may turn a page. */
class DragEndHandler(
    private val dragState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dragState.value = false
    }
}
