/*
 * Draws one circular key with a digit label and reports the label on tap. The modifier chain runs
 * in order: 20 dp top padding, a 45 dp box, a circle clip, then the click. The padding therefore
 * stays outside the tap area, and the tap ripple is clipped to the circle.
 */
package app.numpad

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * One digit key of [NumberPad]: a round key as wide as the pad's 45 dp spacer, set 20 dp down like
 * the delete key, that hands its [label] to [onClick]. A null [modifier] is the plain Modifier.
 */
@Composable
fun NumberButton(modifier: Modifier?, label: String, onClick: (String) -> Unit) {
    Box(
        modifier = (modifier ?: Modifier)
            .padding(top = 20.dp)
            .size(45.dp)
            .clip(CircleShape)
            .clickable { onClick(label) },
        contentAlignment = Alignment.Center,
    ) {
        Text(text = label, style = MaterialTheme.typography.headlineSmall)
    }
}
