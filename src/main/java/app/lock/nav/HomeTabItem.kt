/*
 * Draws the Home entry of a bottom navigation bar as a centred column: an indicator bar shown only
 * when selected, an 8dp gap, an icon, then a label. The `selected` flag drives every visual
 * switch: the indicator, the drawable, and the colour of both icon and text. The class keeps no
 * state beyond its three constructor values, so a caller builds a new instance to change its look.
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
 * `selectedColor` paints the indicator, icon and label while `selected` is true, and
 * `unselectedColor` is used for icon and label otherwise.
 */
class HomeTabItem(
    val selectedColor: Color,
    val unselectedColor: Color,
    val selected: Boolean,
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Unselected items have no bar, so a selected item is 4dp taller (4 + 8 + icon + text,
            // against 8 + icon + text).
            if (selected) {
                // The clip comes before `background`, so the `RectangleShape` fill is cut to the
                // rounded-bottom shape and only the two lower corners curve.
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
            val icon = if (selected) R.drawable.ic_home_selected else R.drawable.ic_home
            Icon(
                painter = painterResource(icon),
                contentDescription = "Home",
                tint = if (selected) selectedColor else unselectedColor,
            )
            // The visible label reads "App Lock" while the icon's `contentDescription` reads
            // "Home".
            Text(
                text = "App Lock",
                color = if (selected) selectedColor else unselectedColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 16.sp,
            )
        }
    }
}
