/*
 * Reads the onboarding-shown flag once, taking the first value the preference flow emits.
 */
package app.splash

import app.prefs.observeBoolean
import kotlinx.coroutines.flow.first

suspend fun CheckOnboardingShown(viewModel: SplashViewModel): Boolean {
    return viewModel.dataRepository.store.observeBoolean("ONBOARDING_SHOWN").first()
}
