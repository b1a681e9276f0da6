package app.onboarding

import app.flow.ops.FlowOps

import com.appyhigh.applock.ui.onboarding.IntroActivity

class PasscodeStateLoader(private val activity: IntroActivity) {
    suspend fun run() {
        // Suspends until the first emission and copies only that value. Later store changes are
        // ignored.
        val passcodeSet = FlowOps.awaitFirst(
            activity.dataRepository.store.observeBoolean("PASSCODE_SET")
        )
        activity.passcodeState.value = passcodeSet
    }
}
