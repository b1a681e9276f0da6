/*
 * Saves true under ONBOARDING_SHOWN in the activity's store; run must be called from a coroutine.
 */
package app.onboarding

import com.appyhigh.applock.ui.onboarding.IntroActivity

class OnboardingShownChecker(private val activity: IntroActivity) {
    suspend fun run() {
        activity.dataRepository.store.setBoolean("ONBOARDING_SHOWN", true)
    }
}
