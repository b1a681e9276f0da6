package app.safelocation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.LockerRepository
import app.flow.PreferenceFlows
import app.vault.LocationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for [SafeLocationActivity] that drives the location Compose UI.
 *
 * It exposes three [StateFlow]s:
 * - [locations] – the list of saved safe locations
 * - [theme] – the THEME mode that AppTheme gets (0 until it is read)
 * - [isSubscribed] – whether the user has an active subscription
 *
 * Backing flows are filled by [CollectLocationFlowsCoroutine], launched once on construction.
 */
class SafeLocationViewModel(
    val lockerRepository: LockerRepository,
    val dataRepository: PreferenceFlows,
) : ViewModel() {

    /**
     * Starts empty, so the UI shows no locations until the collector first emits.
     */
    @JvmField val mutableLocations: MutableStateFlow<List<LocationData>> = MutableStateFlow(emptyList())

    /** Current list of saved safe locations, suitable for observation in Compose. */
    val locations: StateFlow<List<LocationData>> = mutableLocations

    @JvmField val mutableTheme: MutableStateFlow<Int> = MutableStateFlow(0)

    val theme: StateFlow<Int> = mutableTheme

    /**
     * Defaults to false, so subscriber-only actions stay gated until the real value arrives.
     */
    @JvmField val mutableIsSubscribed = MutableStateFlow(false)

    /** True when the user has an active subscription. */
    val isSubscribed: StateFlow<Boolean> = mutableIsSubscribed

    init {
        // Collection runs on the IO dispatcher and is cancelled with viewModelScope when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            (CollectLocationFlowsCoroutine(this@SafeLocationViewModel, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

}
