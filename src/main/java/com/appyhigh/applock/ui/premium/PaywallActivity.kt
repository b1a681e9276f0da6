/*
 * Shows the premium plans and routes purchase and restore to PaywallViewModel. onCreate hands the
 * view model to ActivityTopBarContent. PaywallScreen lays out the themed page, calls PackageList,
 * and enables the buy button only while the view model holds a selected package. PackageList asks
 * the RevenueCat Purchases singleton for offerings and keeps the current offering's packages in
 * remembered state for PackageListLambda. PackageItem draws one plan as a card marked by its
 * selected flag.
 */
package com.appyhigh.applock.ui.premium

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import actions.ActionLambda
import app.applock.ads.ActivityTopBarContent
import app.ui.restartable
import app.util.ThemeUtils
import com.appyhigh.applock.App
import com.appyhigh.applock.R
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import paywall.CardContentLambda
import paywall.PackageItemLambda
import paywall.PackageListLambda
import paywall.PaywallScreenLambda
import paywall.PaywallViewModel

/**
 * The premium screen: the plans the store offers, buying the picked one and restoring purchases
 * (PaywallViewModel talks to the store). PaywallScreen, PackageList and PackageItem take the composer
 * and changed flags themselves, as the paywall lambdas call them; each restarts through its
 * own restart lambda (PaywallScreenLambda, PackageItemLambda).
 */
class PaywallActivity : ComponentActivity() {
    /** Built with the app's preferences (PaywallActivity is not injected). */
    val viewModel: PaywallViewModel by viewModels {
        // The preferences come from the application's singletonComponent provider. The factory
        // runs only when no PaywallViewModel is stored yet, and the application object must be an
        // App at that point, or the cast throws ClassCastException.
        viewModelFactory { initializer { PaywallViewModel((application as App).singletonComponent.preferenceFlowsProvider.get()) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ActivityTopBarContent(this, viewModel, 3).invoke(currentComposer, 0) }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    fun PaywallScreen(viewModel: PaywallViewModel, composer: Composer, changed: Int) =
        composer.restartable(-1361740120, PaywallScreenLambda(this, viewModel, changed, 0)) {
            // Starts at mode 0 and recomposes once the view model's stored theme emits.
            val theme by produceState(0) { viewModel.dataRepository.theme().collect { value = it } }
            ThemeUtils.AppTheme(mode = theme) {
                Scaffold(topBar = {
                    TopAppBar(
                        title = { Text(stringResource(R.string.paywall_title)) },
                        navigationIcon = {
                            IconButton(onClick = { finish() }) {
                                // The close button calls finish() and sets no result, so the
                                // caller sees a plain return.
                                Icon(Icons.Filled.Close, stringResource(R.string.paywall_close))
                            }
                        },
                    )
                }) { padding ->
                    val selected by viewModel.selectedPackage.collectAsState()
                    Column(
                        Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        Text(stringResource(R.string.paywall_heading), style = MaterialTheme.typography.headlineSmall)
                        Text(stringResource(R.string.paywall_text), style = MaterialTheme.typography.bodyMedium)
                        // The composer and a changed value of 0 are passed explicitly, because
                        // PackageList takes them as plain parameters.
                        PackageList(viewModel, currentComposer, 0)
                        Button(
                            onClick = { viewModel.purchase(this@PaywallActivity) },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = selected != null,
                        ) { Text(stringResource(R.string.paywall_subscribe)) }
                        // Restore stays enabled with no plan selected, since it does not depend on
                        // a pick.
                        TextButton(
                            onClick = { viewModel.restore(this@PaywallActivity) },
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                        ) { Text(stringResource(R.string.paywall_restore)) }
                    }
                }
            }
        }

    /** The plans of the store's current offering (none until it answers), one card each. */
    fun PackageList(viewModel: PaywallViewModel, composer: Composer, changed: Int) =
        composer.restartable(1530861370, PaywallScreenLambda(this, viewModel, changed, 1)) {
            // Starts empty, so no plans show until the offerings call answers. remember keeps the
            // answer across recompositions.
            val packages = remember { mutableStateOf<List<Package>>(emptyList()) }
            // Keyed on Unit, so offerings are requested once when PackageList enters composition,
            // not on each recomposition.
            LaunchedEffect(Unit) {
                // Only a success lambda is given, so on an error the list stays empty. A missing
                // current offering also yields an empty list through orEmpty.
                Purchases.sharedInstance.getOfferingsWith { packages.value = it.current?.availablePackages.orEmpty() }
            }
            PackageListLambda(viewModel, packages, this)()
        }

    /** One plan: its title and price on a card, marked when [selected]; a tap picks it. */
    fun PackageItem(title: String, price: String, selected: Boolean, onClick: ActionLambda, composer: Composer, changed: Int) =
        composer.restartable(-405447582, PackageItemLambda(this, title, price, selected, onClick, changed)) {
            // A selected card gets its own container colour and a 2 dp border; an unselected one
            // uses the default card colours and no border.
            Card(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                colors = if (selected) CardDefaults.cardColors(containerColor = Color(0xFFCDEFE6)) else CardDefaults.cardColors(),
                border = if (selected) BorderStroke(2.dp, Color(0xFF004138)) else null,
            ) { CardContentLambda(title, price, selected)() }
        }
}
