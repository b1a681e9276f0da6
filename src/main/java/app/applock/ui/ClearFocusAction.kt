/*
 * A keyboard action that clears focus with force set to true, which takes focus off the text field
 * whichever variant is given.
 */
package app.applock.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class ClearFocusAction(
    private val focusManager: FocusManager,
    private val variant: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(action: KeyboardActionScope) {
        when (variant) {
            0 -> focusManager.clearFocus(true)
            else -> focusManager.clearFocus(true)
        }
    }
}
