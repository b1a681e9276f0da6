/*
 * Resets selection state by clearing the shared list, setting isSelected to false and setting
 * resetState to true. Both kinds make the same three writes and differ only in whether the list is
 * cleared first or last.
 */
package app.files

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class SelectionResetAction(
  private val fileSelectedList: SnapshotStateList<*>,
  private val isSelected: MutableState<Boolean>,
  private val resetState: MutableState<Boolean>,
  private val kind: Int
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> {
        isSelected.value = false
        resetState.value = true
        fileSelectedList.clear()
        return Unit
      }
      else -> {
        fileSelectedList.clear()
        isSelected.value = false
        resetState.value = true
        return Unit
      }
    }
  }
}
