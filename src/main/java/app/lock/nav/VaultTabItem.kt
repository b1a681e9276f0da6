/*
 * Renders the Vault tab of the bottom bar in the same layout as the Home tab. It shows a 4dp
 * rounded indicator only when selected, then an 8dp gap, an icon and a label. The selection flag
 * picks the drawable and chooses between the two colours for icon and text. Nothing is remembered
 * between compositions, because the look depends only on the three constructor values.
 */
package app.lock.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.appyhigh.applock.R

/**
 * Both colours are fixed at construction. A change in selection needs a new instance with a
 * different `selected` value.
 */
class VaultTabItem(
    val selectedColor: Color,
    val unselectedColor: Color,
    val selected: Boolean,
) {
    /**
     * As an operator, an instance is invoked as `item()` inside a composition instead of through a
     * named method.
     */
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Without this bar, an unselected Vault item is 4dp shorter than a selected one.
            if (selected) {
                // With the clip placed before `background`, the rectangular fill is trimmed so
                // that only its bottom corners are rounded.
                Box(
                    modifier = Modifier
                        .width(46.dp)
                        .clip(RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp))
                        .height(4.dp)
                        .background(selectedColor, RectangleShape),
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The first drawable is shown when selected, the second otherwise.
            val icon = if (selected) R.drawable.ic_vault_selected else R.drawable.ic_vault
            Icon(
                painter = painterResource(icon),
                contentDescription = "Vault",
                tint = if (selected) selectedColor else unselectedColor,
            )
            // Here the label and the icon's `contentDescription` both read "Vault".
            Text(
                text = "Vault",
                color = if (selected) selectedColor else unselectedColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 16.sp,
            )
        }
    }
}
