package com.appyhigh.applock.ui.changeIcon

import app.applock.ads.ChangeIconActivityBase
import app.flow.PreferenceFlows

/** Only what starts it and injects it so far; its screen comes with its own issue. */
class ChangeIconActivity : ChangeIconActivityBase() {
    lateinit var preferenceFlows: PreferenceFlows
}
