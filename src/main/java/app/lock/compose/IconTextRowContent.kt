/*
 * Draws a centered row of a 24 dp icon, a 5 dp gap and a label in the theme's onSurface color and
 * titleSmall style.
 */
package app.lock.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Icon and label are fixed at construction; each invoke call emits its own nested Row instead of
 * placing the children directly into the given scope.
 */
class IconTextRowContent(
    private val icon: ImageVector,
    private val label: String
) {
    // Content of a TextButton: an icon followed by a label
    @Composable
    operator fun invoke(scope: RowScope) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description gives the icon no spoken text of its own, so the label
            // carries the meaning.
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}
