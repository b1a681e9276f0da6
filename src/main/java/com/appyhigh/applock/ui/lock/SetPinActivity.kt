package com.appyhigh.applock.ui.lock

import app.flow.PreferenceFlows
import app.lock.compose.HiltPinActivityBase

/** Only what starts it and injects it so far; its screen comes with its own issue. */
class SetPinActivity : HiltPinActivityBase() {
    lateinit var preferenceFlows: PreferenceFlows
}
