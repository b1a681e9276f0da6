/*
 * Writes a fixed value into the shared Boolean state: kinds 3 and 9 write true, kind 6 writes
 * false, and other kinds leave it. Repeated clicks write the same value.
 */
package app.files

import androidx.compose.runtime.MutableState

/**
 * A click that writes [state]: kinds 3 (safe-location help icon) and 9 (Wi-Fi help icon) show what
 * it guards, kind 6 (a dialog's Dismiss button) hides it.
 */
class SetStateAction(
    private val state: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3, 9 -> state.value = true
            6 -> state.value = false
        }
    }
}
