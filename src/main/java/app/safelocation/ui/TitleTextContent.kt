/*
 * Shows the activity's safe-location places string as centred text. The string is read from the
 * activity's resources on every composition.
 */
package app.safelocation.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.appyhigh.applock.R
import com.appyhigh.applock.ui.location.SafeLocationActivity

internal class TitleTextContent(
    private val activity: SafeLocationActivity,
) {
    @Composable
    fun Content() {
    Text(
        text = activity.getString(R.string.safe_location_places),
        textAlign = TextAlign.Center,
    )
}
}
