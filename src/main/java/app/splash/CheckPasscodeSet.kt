/*
 * Reads the passcode-set flag once, taking the first value the preference flow emits.
 */
package app.splash

import app.prefs.observeBoolean
import kotlinx.coroutines.flow.first

suspend fun CheckPasscodeSet(viewModel: SplashViewModel): Boolean {
    return viewModel.dataRepository.store.observeBoolean("PASSCODE_SET").first()
}
