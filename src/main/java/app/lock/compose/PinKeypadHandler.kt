/*
 * Collects keypad input into a shared state string. Once it holds six characters, it checks them
 * against PinStorage. On a match it unlocks through the callback; otherwise it clears the entry
 * and shows an incorrect-PIN toast.
 */
package app.lock.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import auth.PinStorage
import com.appyhigh.applock.R
import util.ToastHelper

class PinKeypadHandler(
    private val context: Context,
    private val onUnlock: LockStateCallback,
    private val inputValue: MutableState<String>,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // p1 must be a String, and any other type throws a ClassCastException.
                val digit = p1 as String
                inputValue.value += digit
                // Example: "12345" plus "6" gives length 6, so the PIN is checked, with a new
                // PinStorage built for each check.
                if (inputValue.value.length == 6) {
                    if (PinStorage(context).check(inputValue.value)) {
                        onUnlock.invoke()
                    } else {
                        inputValue.value = ""
                        val errorMsg = context.getString(R.string.incorrect_pin)
                        ToastHelper.show(context, errorMsg)
                    }
                } else if (inputValue.value.length > 6) {
                    // After a successful unlock the six digits stay, so a further key press
                    // reaches seven characters and is cut back to the first six.
                    inputValue.value = inputValue.value.substring(0, 6)
                }
            }

            else -> {
                val digit = p1 as String
                inputValue.value += digit
                if (inputValue.value.length == 6) {
                    if (PinStorage(context).check(inputValue.value)) {
                        onUnlock.invoke()
                    } else {
                        inputValue.value = ""
                        val errorMsg = context.getString(R.string.incorrect_pin)
                        ToastHelper.show(context, errorMsg)
                    }
                } else if (inputValue.value.length > 6) {
                    inputValue.value = inputValue.value.substring(0, 6)
                }
            }
        }
    }
}
