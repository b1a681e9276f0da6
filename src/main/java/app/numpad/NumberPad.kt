/*
 * Builds a keypad from four full-width rows, each spreading its items evenly. Digit keys send
 * their label through onNumberClick, and the delete key calls onDeleteClick. Every key is a 45 dp
 * NumberButton with 20 dp top padding. The bottom row matches that size with a 45 dp spacer and
 * puts the same padding on delete, so the three columns line up from row to row.
 */
package app.numpad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Phone-style layout: rows 1-2-3, 4-5-6 and 7-8-9, then 0 and delete. Each digit button hands its
 * label to onNumberClick as a string.
 */
@Composable
fun NumberPad(onNumberClick: (String) -> Unit, onDeleteClick: () -> Unit) {
	Column {
		Row(
			modifier = Modifier.fillMaxWidth(), 
			horizontalArrangement = Arrangement.SpaceEvenly
		) {
			(1 until 4).forEach {
				// until excludes the upper bound, so this row holds 1, 2 and 3.
				NumberButton(null, it.toString(), onNumberClick)
			}
		}
		// 4 until 7 gives 4, 5 and 6. SpaceEvenly leaves equal gaps around three keys of equal
		// width, which is why this row aligns with the one above.
		Row(
			modifier = Modifier.fillMaxWidth(), 
			horizontalArrangement = Arrangement.SpaceEvenly
		) {
			(4 until 7).forEach {
				NumberButton(null, it.toString(), onNumberClick)
			}
		}
		Row(
			modifier = Modifier.fillMaxWidth(), 
			horizontalArrangement = Arrangement.SpaceEvenly
		) {
			(7 until 10).forEach {
				NumberButton(null, it.toString(), onNumberClick)
			}
		}
		Row(
			modifier = Modifier.fillMaxWidth(), 
			horizontalArrangement = Arrangement.SpaceEvenly
		) {
			// Keeps "0" in the middle column under 8.
			Spacer(modifier = Modifier.size(45.dp))
			NumberButton(null, "0", onNumberClick)
			// Delete goes to its own callback and sends no digit.
			IconButton(onClick = onDeleteClick, modifier = Modifier.padding(top = 20.dp)) {
				// The icon content comes from the lambda held in DeleteIconHolder, run with the
				// current composer and 0 as changed flags.
				DeleteIconHolder.deleteIconLambda.invoke(currentComposer, 0)
			}
		}
	}
}
