package app.lock.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.PreferenceFlows
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * A ViewModel exposing the lock type and whether a pattern is set as state flows
 *
 * @param dataRepository - Repository the state is loaded from
 */
class LockViewModel(val dataRepository: PreferenceFlows) :
    ViewModel() {

    /**
     * Starts as false and stays so until loadState sets it.
     */
    private val _patternSet = MutableStateFlow(false)
    val patternSet = _patternSet

    private val _lockType = MutableStateFlow(0)
    val lockType = _lockType

    init {
        // Runs in viewModelScope, so loading is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            loadState(this@LockViewModel)
        }
    }

}
