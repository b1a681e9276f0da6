/*
 * Deletes one character from the entered text each time the delete key fires.
 */
package app.callbacks

import androidx.compose.runtime.MutableState

/**
 * Merged no-argument callbacks; [kind] says what [target] is.
 * 7: the number pad's delete key (the entered text): drops the last character.
 */
class DeleteLastCharCallback(private val target: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            else -> {
                val text = target as MutableState<String>
                // "1234" becomes "123", and an empty text stays empty.
                text.value = text.value.dropLast(1)
            }
        }
    }
}
