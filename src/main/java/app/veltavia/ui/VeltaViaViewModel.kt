/*
 * Holds the trusted Wi-Fi networks and the theme mode as state flows fed from the repositories,
 * and writes the network table through its DAO. Both flows start at an empty list and theme 0
 * until the first values arrive.
 */
package app.veltavia.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.LockerRepository
import app.flow.PreferenceFlows
import app.vault.VeltaViaEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * ViewModel for VeltaViaActivity: the trusted Wi-Fi networks (the VeltaVia table) and the theme
 * mode, and the writes of that table. Like SafeLocationViewModel, a failing source resets its value.
 */
class VeltaViaViewModel(
    val lockerRepository: LockerRepository,
    val dataRepository: PreferenceFlows,
) : ViewModel() {
    private val mutableNetworks = MutableStateFlow<List<VeltaViaEntity>>(emptyList())

    val networks: StateFlow<List<VeltaViaEntity>> = mutableNetworks

    private val mutableTheme = MutableStateFlow(0)

    val theme: StateFlow<Int> = mutableTheme

    init {
        // Each source is collected in its own child coroutine on the IO dispatcher, so neither
        // waits on the other; both stop when viewModelScope is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            launch { dataRepository.theme().catch { emit(0) }.collect { mutableTheme.value = it } }
            launch { lockerRepository.getVeltaViaFlow().catch { emit(emptyList()) }.collect { mutableNetworks.value = it } }
        }
    }

    /** Trusts the network [ssid] (its name is its id); one listed already stays as it is. */
    fun addNetwork(ssid: String) {
        // The duplicate check reads the cached list, so it reflects the table as of that flow's
        // last emission.
        if (networks.value.any { it.id == ssid }) return
        viewModelScope.launch {
            lockerRepository.veltaViaDao.insert(VeltaViaEntity().apply { id = ssid; this.ssid = ssid })
        }
    }

    fun deleteNetwork(network: VeltaViaEntity) {
        // Deletion goes by id alone, and addNetwork makes that id the SSID.
        viewModelScope.launch { lockerRepository.veltaViaDao.deleteById(network.id) }
    }
}
