/*
 * Two overloads add fixed-height blank space; the Int form converts to dp and delegates to the Dp
 * form.
 */
package app.spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Empty vertical space of [height]. */
@Composable
fun VerticalSpacer(height: Dp) {
    // Only the height is set, so the spacer takes up vertical room alone.
    Spacer(modifier = Modifier.height(height))
}

/** The same, [height] in dp. */
@Composable
fun VerticalSpacer(height: Int) = VerticalSpacer(height.dp)
