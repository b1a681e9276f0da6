package com.appyhigh.applock.ui.onboarding

import app.flow.PreferenceFlows
import app.onboarding.IntroActivityBase

/** Only what starts it and injects it so far; its screen comes with its own issue. */
class IntroActivity : IntroActivityBase() {
    lateinit var preferenceFlows: PreferenceFlows
}
