/*
 * Builds the safe-location screen from the view model's flows and a few remembered states, with
 * each dialog switched by a boolean state. screenContent copies isSubscribed and locations into
 * local state and hands them to the rows and to LocationActionHandler, which handles the add
 * button and the add dialog's confirm. It draws the add, premium, help and paywall pieces from
 * showAddDialog, locationAlert, showHelp and showPaywall.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.appyhigh.applock.ui.location

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.applock.ads.ActivityTopBarContent
import app.files.SetStateAction
import app.safelocation.ui.AddLocationButtonRow
import app.safelocation.ui.ComposableSingletons
import app.safelocation.ui.InjectableComponentActivity
import app.safelocation.ui.LocationActionHandler
import app.safelocation.ui.LocationActivityAction
import app.safelocation.ui.LocationButtonRow
import app.safelocation.ui.SafeLocationIconLambda
import app.safelocation.ui.SafeLocationListItem
import app.safelocation.ui.SafeLocationScreen
import app.safelocation.ui.SafeLocationViewModel
import app.safelocation.ui.TitleTextContent
import app.vault.LocationData
import com.appyhigh.applock.R

/**
 * The safe places, where the lock stays off: the saved ones listed, the current place added (the
 * device's last known network location, under a name and a radius), a row deleted. Without premium
 * one place only: a second one opens the paywall.
 */
class SafeLocationActivity : InjectableComponentActivity() {
    /**
     * viewModels creates the view model on first access and keeps it across configuration changes.
     */
    val viewModel: SafeLocationViewModel by viewModels()

    /** Set by the add and delete actions of a free user past the limit; opens the paywall. */
    val showPaywall: MutableState<Boolean> = mutableStateOf(false)

    /** The premium alert ("Get Premium to add unlimited Safe Locations"). */
    private val locationAlert = mutableStateOf(false)

    /**
     * Opens or closes the premium alert; screenContent shows the alert while this flag is true.
     */
    fun setLocationAlert(show: Boolean) {
        locationAlert.value = show
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { SafeLocationScreen(this).invoke(currentComposer, 0) }
    }

    /** The themed screen body (SafeLocationIconLambda variant 1). */
    @Composable
    fun screenContent() {
        // These start as false and an empty list and take the view model's values once its flows
        // emit; the Unit keys keep each collector running for as long as the composition lasts.
        val isSubscribed = remember { mutableStateOf(false) }
        val locations = remember { mutableStateOf(emptyList<LocationData>()) }
        LaunchedEffect(Unit) { viewModel.isSubscribed.collect { isSubscribed.value = it } }
        LaunchedEffect(Unit) { viewModel.locations.collect { locations.value = it } }
        val showHelp = remember { mutableStateOf(false) }
        val showAddDialog = remember { mutableStateOf(false) }
        // remember keeps the form across recompositions only; a configuration change starts it
        // over with an empty name and a radius of 100.
        val label = remember { mutableStateOf("") }
        val radius = remember { mutableFloatStateOf(100f) }

        Scaffold(
            topBar = { ActivityTopBarContent(this, showHelp, 1).invoke(currentComposer, 0) },
            floatingActionButton = {
                FloatingActionButton(onClick = LocationActionHandler(0, this, isSubscribed, locations, showAddDialog)) {
                    ComposableSingletons.addIconLambda(currentComposer, 0)
                }
            },
        ) { padding ->
            LazyColumn(modifier = Modifier.padding(padding)) {
                // The item value is not used; each row is built from its index and the shared
                // locations state.
                itemsIndexed(locations.value) { index, _ ->
                    with(SafeLocationListItem(isSubscribed, this@SafeLocationActivity, locations)) { Content(index) }
                }
            }
        }

        // While showAddDialog is true the add dialog shows; its confirm button hands the typed
        // name and the radius state to LocationActionHandler action 1.
        if (showAddDialog.value) {
            AlertDialog(
                onDismissRequest = SetStateAction(showAddDialog, 6),
                confirmButton = {
                    Button(onClick = LocationActionHandler(1, this, label, radius, showAddDialog)) {
                        ComposableSingletons.createLabelLambda(this, currentComposer, 0)
                    }
                },
                dismissButton = { AddLocationButtonRow(showAddDialog).Content() },
                title = { ComposableSingletons.newSafeLocationTitleLambda(currentComposer, 0) },
                text = {
                    Column {
                        OutlinedTextField(
                            value = label.value,
                            onValueChange = { label.value = it },
                            label = { ComposableSingletons.nameLabelLambda(currentComposer, 0) },
                            singleLine = true,
                        )
                        // The label shows the radius cut to a whole number, so 237.8 reads as 237.
                        Text(
                            text = stringResource(R.string.safe_location_radius, radius.floatValue.toInt()),
                            modifier = Modifier.padding(top = 12.dp),
                        )
                        // The slider keeps the radius between 50 and 1000, and the starting value
                        // of 100 lies inside that range.
                        Slider(value = radius.floatValue, onValueChange = { radius.floatValue = it }, valueRange = 50f..1000f)
                    }
                },
            )
        }
        // The premium alert follows locationAlert, which setLocationAlert sets.
        if (locationAlert.value) {
            AlertDialog(
                onDismissRequest = LocationActivityAction(1, this),
                confirmButton = { LocationButtonRow(this).Content() },
                title = { ComposableSingletons.proBadgeLambda(currentComposer, 0) },
                text = { ComposableSingletons.premiumMessageLambda(currentComposer, 0) },
            )
        }
        if (showHelp.value) {
            AlertDialog(
                onDismissRequest = SetStateAction(showHelp, 6),
                confirmButton = { AddLocationButtonRow(showHelp).Content() },
                title = { ComposableSingletons.safeLocationsTitleStyledLambda(currentComposer, 0) },
                text = { TitleTextContent(this).Content() },
            )
        }
        // The effect runs once each time showPaywall turns true. It starts the paywall and clears
        // the flag, which removes the effect from composition so that it is ready for the next
        // time.
        if (showPaywall.value) {
            LaunchedEffect(Unit) {
                // The paywall is started by its class name, with no compile-time reference to the
                // class; setClassName with a context uses this app's package.
                startActivity(Intent().setClassName(this@SafeLocationActivity, PAYWALL_ACTIVITY))
                showPaywall.value = false
            }
        }
    }

    companion object {
        /** ui.premium.PaywallActivity, started by its name. */
        const val PAYWALL_ACTIVITY = "com.appyhigh.applock.ui.premium.PaywallActivity"
    }
}
