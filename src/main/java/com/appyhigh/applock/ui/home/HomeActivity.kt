package com.appyhigh.applock.ui.home

import app.applock.ui.InjectableActivity

/** Only what starts it and injects it so far; its screen comes with its own issue. */
class HomeActivity : InjectableActivity()
