/*
 * Lays out one PackageItem per RevenueCat package in a column spaced by the theme spacing and
 * centered vertically. The item whose package equals the view model's current selection is marked
 * selected, and each item gets a click action built from the view model and its own package.
 */
package paywall

import actions.ActionLambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.appyhigh.applock.ui.premium.PaywallActivity
import com.revenuecat.purchases.Package

import theme.Dimens

class PackageListLambda(
    @JvmField val viewModel: PaywallViewModel,
    @JvmField val packagesState: MutableState<List<Package>>,
    @JvmField val activity: PaywallActivity
) {
    @Composable
    operator fun invoke() {
        val arrangement = Arrangement.spacedBy(Dimens.spacing, Alignment.CenterVertically)
        val companion =
            Modifier
        Column(companion, arrangement, Alignment.Start) {
            val composer = currentComposer
            // The cast throws ClassCastException if viewModel is not a PaywallViewModel. Reading the selection here
            // lets the list follow it as state.
            val selectedPackage =
                (viewModel as PaywallViewModel).selectedPackage.collectAsState()
            // Reading packagesState.value during composition ties the list to that state, so
            // replacing the list redraws the items; an empty list leaves the column empty.
            for (rcPackage in packagesState.value) {
                // Every item is drawn with the composer captured before the loop and the same
                // fixed changed mask.
                activity.PackageItem(
                    rcPackage.product.title,
                    rcPackage.product.price.formatted,
                    rcPackage == selectedPackage.value,
                    ActionLambda(10, viewModel, rcPackage),
                    composer,
                    32768
                )
            }
        }
    }
}
