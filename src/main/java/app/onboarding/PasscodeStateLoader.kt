/*
 * Reads PASSCODE_SET once, suspending until the observed flow emits its first value, and copies
 * that into the activity's passcodeState.
 */
package app.onboarding

import app.prefs.observeBoolean
import kotlinx.coroutines.flow.first

import com.appyhigh.applock.ui.onboarding.IntroActivity

class PasscodeStateLoader(private val activity: IntroActivity) {
    suspend fun run() {
        val passcodeSet = (
            activity.dataRepository.store.observeBoolean("PASSCODE_SET")
        ).first()
        activity.passcodeState.value = passcodeSet
    }
}
