/*
 * Wraps PlainTextFieldContent in a provider that removes the text input service for everything
 * inside it. The field shows enteredNumber and reports changes to onTextChange.
 */
package app.numpad

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalTextInputService

@Composable
fun NumberInput(modifier: Modifier = Modifier, enteredNumber: String, onTextChange: (String) -> Unit) {
	// No text input service, so the system keyboard stays hidden.
	CompositionLocalProvider(LocalTextInputService provides null) {
		// The lambda is built and invoked inside the provider, so its content sees the null
		// service.
		PlainTextFieldContent(modifier, enteredNumber, onTextChange).invoke(currentComposer, 0)
	}
}
