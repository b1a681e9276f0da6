/*
 * Draws one row of the trusted-network list from its index. The row reads the current list from
 * the State it is given, so each recomposition sees the latest list. The delete button hands the
 * whole entity to the activity's view model.
 */
package app.veltavia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.vault.VeltaViaEntity
import com.appyhigh.applock.R
import com.appyhigh.applock.ui.wifi.VeltaViaActivity

/** A trusted network's row: its name, and a button that deletes it. */
class VeltaViaListItem(
    private val activity: VeltaViaActivity,
    private val networksState: State<List<VeltaViaEntity>>,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // An index past the end of the current list draws nothing instead of throwing; for
        // example, index 3 of a two-item list returns here.
        val network = networksState.value.getOrNull(index) ?: return
        // A row whose ssid is null shows an empty name.
        ListItem(
            headlineContent = { Text(text = network.ssid.orEmpty()) },
            trailingContent = {
                IconButton(onClick = { activity.viewModel.deleteNetwork(network) }) {
                    Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.wifi_delete))
                }
            },
        )
        // Every row, the last one included, ends with a divider.
        HorizontalDivider()
    }
}
