package com.appyhigh.applock.ui.onboarding

import app.flow.PreferenceFlows
import app.onboarding.OnboardingActivityBase

/** Only what starts it and injects it so far; its screen comes with its own issue. */
class OnboardingActivity : OnboardingActivityBase() {
    lateinit var preferenceFlows: PreferenceFlows
}
