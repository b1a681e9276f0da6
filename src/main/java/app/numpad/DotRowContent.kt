/*
 * Holds the entered text and a modifier so that a text field's decoration can be drawn as a row of
 * dots, sized to its content.
 */
package app.numpad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class DotRowContent(val modifier: Modifier, val enteredNumber: String) {
	// Shows six dots, filled for each entered digit, instead of the inner text field.
	@Composable
	operator fun invoke(innerTextField: @Composable () -> Unit) {
		Row(
			modifier = modifier.wrapContentWidth(), 
			horizontalArrangement = Arrangement.Absolute.SpaceBetween, 
			verticalAlignment = Alignment.CenterVertically
		) {
			(0 until 6).forEach {
				// With three characters entered, indices 0 to 2 pass true and 3 to 5 pass false;
				// entries longer than six still show only six dots.
				Dot(null, it < enteredNumber.length)
			}
		}
	}
}
