/*
 * Lays out the PIN step and decides its outcome. Every digit, from the input field or the pad,
 * goes through onDigit. onDigit appends the digit to inputState and, at exactly six characters,
 * compares the entry with firstPin. The column reads inputState and errorState, so it recomposes
 * with each digit and each message.
 */
package app.lock.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.callbacks.DeleteLastCharCallback
import app.numpad.ComposeLambdaWrapper
import app.numpad.NumberInput
import app.spacing.VerticalSpacer

/**
 * The set / confirm PIN body (TitledSurfaceInnerLambda is its content lambda), laid out like the
 * pattern one (PatternSetupBody): icon, [title], the error text, the PIN dots and the number pad.
 * [firstPin] is the PIN to confirm ("" on the first step). A sixth digit completes the PIN: it goes
 * to [onAction] when there is nothing to compare or it matches; a mismatch clears the entry and
 * shows an error in [errorState].
 */
@Composable
fun PinSetupContent(
    image: ImageBitmap,
    title: String,
    firstPin: String,
    onAction: (Any?) -> Any?,
    inputState: MutableState<String>,
    errorState: MutableState<String>,
) {
    // Worked case: firstPin is "123456" and the user types 1 to 5 and then 7. The entry "123457"
    // reaches length 6 and differs, so it empties and "PINs do not match" shows. Typing 123456
    // next clears the message and submits it. onDigit is rebuilt on each recomposition, but it
    // reads the state objects rather than copies of their values.
    val onDigit: (String) -> Unit = { digit ->
        inputState.value += digit
        if (inputState.value.length == 6) {
            val pin = inputState.value
            if (firstPin.isEmpty() || pin == firstPin) {
                errorState.value = ""
                // errorState is cleared before onAction runs, and inputState keeps the six digits
                // after the submit.
                onAction(pin)
            } else {
                inputState.value = ""
                errorState.value = "PINs do not match"
            }
        }
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(bitmap = image, contentDescription = "app icon", modifier = Modifier.size(150.dp))
        VerticalSpacer(12.dp)
        Text(text = title, style = MaterialTheme.typography.headlineSmall)
        Spacer(modifier = Modifier.height(10.dp))
        // Both branches take 25 dp, so a message appearing or clearing leaves the PIN dots and the
        // pad where they are.
        if (errorState.value.isEmpty()) {
            VerticalSpacer(25.dp)
        } else {
            Text(text = errorState.value, modifier = Modifier.height(25.dp), color = Color.Red)
        }
        NumberInput(enteredNumber = inputState.value, onTextChange = onDigit)
        Spacer(modifier = Modifier.height(10.dp))
        // remember with no keys keeps the first DeleteLastCharCallback and the inputState it was
        // built with. It therefore stays correct only while the same state object is passed every
        // time, as PinSetupScreen's remember ensures. The wrapper is built and invoked straight
        // away in this composition.
        ComposeLambdaWrapper(0, onDigit, remember { DeleteLastCharCallback(inputState, 7) }, 0)()
    }
}
