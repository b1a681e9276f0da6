package app.coroutine

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The vault's view model; so far only the theme mode state that the catch lambda writes. */
class FileEntry : ViewModel() {
    @JvmField
    val stateFlow: MutableStateFlow<Int> = MutableStateFlow(0)
}
