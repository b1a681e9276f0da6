/*
 * A fixed-height Spacer for vertical gaps; for example, spacer(16.dp) leaves 16 dp between its
 * neighbours in a column.
 */
package app.onboarding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Empty vertical room of [height] between two children of a column. */
@Composable
fun spacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}
