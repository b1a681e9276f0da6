/*
 * Kind 8 moves the shared page index back by one and stops at 0: index 2 becomes 1, index 0 stays
 * 0. Other kinds do nothing.
 */
package app.files

import androidx.compose.runtime.MutableState

/** Merged page-step clicks; kind 8 goes back one intro page (none before the first). */
class PageStepAction(
    private val pageIndex: MutableState<Int>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> if (pageIndex.value > 0) pageIndex.value -= 1
        }
    }
}
