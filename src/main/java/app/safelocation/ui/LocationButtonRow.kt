/*
 * Draws a full-width row with one Dismiss-labelled button. Clicking it hides the activity's
 * location alert through LocationActivityAction kind 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.safelocation.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.appyhigh.applock.ui.location.SafeLocationActivity

internal class LocationButtonRow(
    private val activity: SafeLocationActivity,
) {
    @Composable
    fun Content() {
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This action is not remembered, so each recomposition passes a new onClick instance.
        // Kinds 1 and 2 act the same way.
        Button(
            onClick = LocationActivityAction(2,activity),
            content = { ComposableSingletons.dismissLabelLambda(this, currentComposer, 0) },
        )
    }
}
}
