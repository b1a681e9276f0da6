/*
 * Holds the splash screen's preference repository and an integer state flow that starts at 0.
 * Creating it launches a purchase-restore coroutine on the IO dispatcher within viewModelScope, so
 * that work is cancelled when the view model is cleared.
 */
package app.splash

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.PreferenceFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SplashViewModel : ViewModel {
    val dataRepository: PreferenceFlows
    val _state: MutableStateFlow<Int> = MutableStateFlow(0)
    val state: StateFlow<Int> = _state

    constructor(context: Context, dataRepository: PreferenceFlows) {
        this.dataRepository = dataRepository
        viewModelScope.launch(
            Dispatchers.IO,
            block = RestorePurchasesCoroutine(this@SplashViewModel, null) as suspend CoroutineScope.() -> Unit,
        )
    }
}
