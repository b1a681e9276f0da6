package com.appyhigh.applock.ui.wifi

import app.veltavia.ui.InjectableWiFiActivity

/** Only what starts it and injects it so far; its screen comes with its own issue. */
class VeltaViaActivity : InjectableWiFiActivity()
