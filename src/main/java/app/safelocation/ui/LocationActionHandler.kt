/*
 * Handles the two steps of adding a safe location. Kind 0 checks that the network location
 * provider is on, then opens either the paywall or the add dialog. Any other kind reuses the first
 * two states as the typed label and the chosen radius. It reads the last known network fix, turns
 * it into a LocationData and saves it in the ViewModel's scope.
 */
package app.safelocation.ui

import android.content.Context
import android.location.LocationManager
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.vault.LocationData
import com.appyhigh.applock.ui.location.SafeLocationActivity
import kotlinx.coroutines.launch

internal class LocationActionHandler(
    private val kind: Int,
    private val activity: SafeLocationActivity,
    private val isSubscribedState: MutableState<*>,
    private val safeLocationsState: MutableState<*>,
    private val showLocationAlertState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
    when (kind) {
        0 -> {
        val locationManager =
            activity.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // A free user may keep only one location. With no subscription and one saved entry,
            // the user gets a toast and the paywall. With an empty list or a subscription, the
            // dialog opens. In this branch the casts need Boolean and List values.
            if (!(isSubscribedState.value as Boolean) && (safeLocationsState.value as List<*>).isNotEmpty()) {
                Toast.makeText(activity.applicationContext, "Free Limit Reached", Toast.LENGTH_SHORT)
                    .show()
                activity.showPaywall.value = true
            } else {
                showLocationAlertState.value = true
            }
        } else {
            // With the provider off, neither the dialog nor the paywall opens, and the user only
            // sees this toast.
            Toast.makeText(activity.applicationContext, "Failed: Location Inaccessible.", Toast.LENGTH_SHORT)
                .show()
        }
    }
        else -> {
            // Here the first two states hold the typed label and the chosen radius.
            if ((isSubscribedState.value as String).isNotEmpty()) {
                // No cached fix and a missing permission (SecurityException) both give null, so
                // nothing is saved in either case.
                val location: LocationData? = try {
                    val locationManager =
                        activity.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val lastKnownLocation = locationManager.getLastKnownLocation(
                        LocationManager.NETWORK_PROVIDER
                    )
                    if (lastKnownLocation == null) {
                        null
                    } else {
                        LocationData().apply {
                            longitude = lastKnownLocation.longitude
                            latitude = lastKnownLocation.latitude
                        }
                    }
                } catch (e: SecurityException) {
                    null
                }
                if (location != null) {
                    // The number is cast to Float, then truncated to Int, so a radius of 150.7 is
                    // stored as 150.
                    location.radius = (safeLocationsState.value as Number).toFloat().toInt()
                    location.title = isSubscribedState.value as String
                    val viewModel = activity.viewModel
                    // The save runs in viewModelScope, so it keeps going after this click returns
                    // and is tied to the ViewModel's lifetime.
                    viewModel.viewModelScope.launch {
                        SaveLocationJob(viewModel, location).save()
                    }
                }
                // The dialog closes whenever the label is non-empty, even if no location could be
                // read. An empty label leaves it open and saves nothing.
                showLocationAlertState.value = false
            }
        }
    }
}
}
