/*
 * Shows the trusted networks as a list that the view model streams, with an add button and a help
 * dialog, all under the theme the view model also streams. onCreate sets the Compose content
 * first, then starts the interstitial load and hands this activity to AdLoadCallback kind 3.
 * screenContent owns a showHelp flag shared by the top bar, which receives it, and by the dialog
 * effect. The effect shows a dialog while the flag is true and dismisses it when the flag turns
 * false or the screen leaves composition.
 */
package com.appyhigh.applock.ui.wifi

import adunits.AdUnit
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ads.AdLoader
import app.applock.ads.ActivityTopBarContent
import app.applock.ads.AdLoadCallback
import app.applock.ui.PermissionDialogContent
import app.files.SetStateAction
import app.ui.dialog.ComposeDialog
import app.util.ThemeUtils
import app.veltavia.ui.ComposeLambdas
import app.veltavia.ui.InjectableWiFiActivity
import app.veltavia.ui.VeltaViaListItem
import app.veltavia.ui.VeltaViaViewModel
import app.veltavia.ui.WifiActionHandler
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The trusted Wi-Fi networks ("Safe WiFis"), on which the lock stays off: listed, the network the
 * device is connected to added, a network deleted. An interstitial is loaded for the screen
 * (AdLoadCallback type 3 keeps it, or notes the failure).
 */
class VeltaViaActivity : InjectableWiFiActivity() {
    var interstitialAd: InterstitialAd? = null
    var maxInterstitialAd: MaxInterstitialAd? = null
    var adLoadFailed = false

    /**
     * Created on first access and kept across configuration changes, so the theme and network
     * collections read the same instance.
     */
    val viewModel: VeltaViaViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val theme by viewModel.theme.collectAsStateWithLifecycle()
            ThemeUtils.AppTheme(mode = theme) { screenContent() }
        }
        // Runs on every onCreate, so a recreated activity asks for a new interstitial.
        AdLoader.loadInterstitial(this, AdUnit.FLOW_I, AdLoadCallback(this, 3))
    }

    @Composable
    fun screenContent() {
        val networks = viewModel.networks.collectAsStateWithLifecycle()
        // Plain remember, so an open dialog is not restored after the activity is recreated.
        val showHelp = remember { mutableStateOf(false) }
        Scaffold(
            topBar = { ActivityTopBarContent(this, showHelp, 4).invoke(currentComposer, 0) },
            floatingActionButton = {
                FloatingActionButton(onClick = WifiActionHandler(this), content = ComposeLambdas.addIconLambda)
            },
        ) { padding ->
            LazyColumn(modifier = Modifier.padding(padding)) {
                // No keys: each row is given the whole networks state and its position, and reads
                // its own entry by that index.
                itemsIndexed(networks.value) { index, _ ->
                    with(VeltaViaListItem(this@VeltaViaActivity, networks)) { Content(index) }
                }
            }
        }
        if (showHelp.value) {
            // Read here because the effect block below is not composable and cannot read the theme
            // itself.
            val colorScheme = MaterialTheme.colorScheme
            DisposableEffect(Unit) {
                val content = PermissionDialogContent(this@VeltaViaActivity, colorScheme, 1)
                val dialog = ComposeDialog(this@VeltaViaActivity, composableLambdaInstance(-1205553390, true, content))
                // A dismissal by the user, by back or an outside tap, reaches showHelp through
                // SetStateAction kind 6.
                dialog.setOnDismissListener { SetStateAction(showHelp, 6)() }
                dialog.show()
                onDispose { dialog.dismiss() }
            }
        }
    }
}
