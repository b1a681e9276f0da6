/*
 * Draws one row of the saved-locations list and its divider. For free users, the call for index 1
 * also adds an upsell item first. ItemTextContent supplies the title and subtitle by index from
 * the shared locationsState, and DeleteLocationButton supplies the trailing button. Clicks on the
 * upsell item and on locked rows show the location alert.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.safelocation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.vault.LocationData
import com.appyhigh.applock.ui.location.SafeLocationActivity

internal class SafeLocationListItem(
    private val isSubscribedState: MutableState<Boolean>,
    private val activity: SafeLocationActivity,
    private val locationsState: MutableState<List<LocationData>>,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
    if (!(isSubscribedState.value)){
        // The upsell item is emitted only in the call for index 1, so it sits just above the
        // second location row. It never appears if the list has no index 1.
        if (index == 1) {
            ListItem(
                headlineContent = { ComposableSingletons.disabledLabelLambda(currentComposer, 0) },
                modifier = Modifier.clickable(onClick = LocationActivityAction(3, activity)),
                supportingContent = { ComposableSingletons.unlimitedLocationsLabelLambda(currentComposer, 0) },
                trailingContent = { ComposableSingletons.emptyContentLambda(currentComposer, 0) },
                tonalElevation = 1.dp,
            )
            HorizontalDivider()
        }
    }

    ListItem(
        headlineContent = { ItemTextContent(index,locationsState,0) },
        modifier = Modifier.clickable(onClick = LocationActivityAction(4, activity), enabled = !(isSubscribedState.value) && index > 0),
        supportingContent = { ItemTextContent(index,locationsState,1) },
        trailingContent = { DeleteLocationButton(index,locationsState,activity,isSubscribedState,0) },
    )

    HorizontalDivider()
}
}
