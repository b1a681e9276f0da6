package com.appyhigh.applock.ui.lock

import app.flow.PreferenceFlows
import app.lock.compose.HiltPatternActivityBase

/** Only what starts it and injects it so far; its screen comes with its own issue. */
class SetPatternActivity : HiltPatternActivityBase() {
    lateinit var preferenceFlows: PreferenceFlows
}
