/*
 * Draws the map-marker drawable so that it fills its bounds. The drawable is tinted with a colour
 * passed in as a Long.
 */
package app.safelocation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.appyhigh.applock.R

internal class TintedIconContent(
    private val tint: Long,
) {
    @Composable
    fun Content(id: String) {
    Image(
        painter = painterResource(id = R.drawable.mdi_map_marker),
        contentDescription = "",
        modifier = Modifier.fillMaxSize(),
        // tint holds the packed Color value
        colorFilter = ColorFilter.tint(Color(tint.toULong())),
    )
}
}
