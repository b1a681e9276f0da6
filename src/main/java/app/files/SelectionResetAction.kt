package app.files

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.lambda.Callback0

/**
 * Both kinds end in the same state: list empty, isSelected false, resetState true. Only the order
 * of the writes differs.
 */
class SelectionResetAction(
  private val fileSelectedList: SnapshotStateList<*>,
  private val isSelected: MutableState<Boolean>,
  private val resetState: MutableState<Boolean>,
  private val kind: Int
) : Callback0 {
  override fun invoke(): Any? {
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
