/*
 * Draws one text line of a safe-location row from the shared list: the title for kind 0, the
 * coordinates and radius for any other kind.
 */
package app.safelocation.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.vault.LocationData
import com.appyhigh.applock.R

/**
 * The text of safe-location row [index]: kind 0 its title (the headline), any other kind where it
 * is (the supporting line).
 */
@Composable
internal fun ItemTextContent(index: Int, locations: MutableState<List<LocationData>>, kind: Int) {
    // A stale index draws nothing instead of throwing.
    val location = locations.value.getOrNull(index) ?: return
    when (kind) {
        // A row saved without a title shows an empty line rather than "null".
        0 -> Text(text = location.title.orEmpty())
        else -> Text(
            text = stringResource(R.string.safe_location_where, location.latitude, location.longitude, location.radius),
        )
    }
}
