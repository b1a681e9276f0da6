/*
 * Draws a card body: a column with 16 dp padding that holds a bold titleLarge title above a
 * bodyLarge description. Both texts take one fixed ARGB color when selected and the theme's
 * onSurface color otherwise.
 */
package paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class CardContentLambda(
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val selected: Boolean
) {
    @Composable
    operator fun invoke() {
        // The column's 16 dp padding and the description's 8 dp vertical padding both start from
        // the bare Modifier, so the description does not add the column padding a second time.
        val companion =
            Modifier
        val padded = companion.padding(16.dp)
        Column(padded, Arrangement.Top, Alignment.Start) {
            val titleStyle = MaterialTheme.typography.titleLarge
            val weight = FontWeight.Bold
            val titleColor =
                if (selected) Color(4278206776L) else MaterialTheme.colorScheme.onSurface
            Text(
                title,
                color = titleColor,
                fontWeight = weight,
                style = titleStyle,
            )
            val descriptionStyle = MaterialTheme.typography.bodyLarge
            val descriptionColor =
                if (selected) Color(4278206776L) else MaterialTheme.colorScheme.onSurface
            Text(
                description,
                companion.padding(vertical = 8.dp),
                color = descriptionColor,
                style = descriptionStyle,
            )
        }
    }
}
