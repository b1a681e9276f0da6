/*
 * Draws the delete icon for one safe-location row; a tap goes to SubscribeAction with the row's
 * index, that row's stored id and the shared subscription state.
 */
package app.safelocation.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.vault.LocationData
import com.appyhigh.applock.R
import com.appyhigh.applock.ui.location.SafeLocationActivity

/**
 * The delete button at the end of safe-location row [index] (kind 0, the only one): SubscribeAction
 * with the row index as its mode, so a free user may delete only the first row.
 */
@Composable
internal fun DeleteLocationButton(
    index: Int,
    locations: MutableState<List<LocationData>>,
    activity: SafeLocationActivity,
    isSubscribedState: MutableState<Boolean>,
    kind: Int,
) {
    // An index past the end of the list, e.g. after a deletion has shrunk it, draws no button at
    // all instead of throwing.
    val location = locations.value.getOrNull(index) ?: return
    // location.id is read on each composition, so the handler holds the id of whatever row sits at
    // this index now.
    IconButton(onClick = SubscribeAction(index, activity, location.id, isSubscribedState)) {
        Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.safe_location_delete))
    }
}
