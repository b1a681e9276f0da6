package com.appyhigh.applock.ui.onboarding

import app.flow.PreferenceFlows
import app.onboarding.PermissionActivityBase

/** Only what starts it and injects it so far; its screen comes with its own issue. */
class PermissionActivity : PermissionActivityBase() {
    lateinit var preferenceFlows: PreferenceFlows
}
