package com.appyhigh.applock.ui.location

import app.safelocation.ui.InjectableComponentActivity

/** Only what starts it and injects it so far; its screen comes with its own issue. */
class SafeLocationActivity : InjectableComponentActivity()
