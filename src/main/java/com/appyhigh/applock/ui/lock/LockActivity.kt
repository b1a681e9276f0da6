package com.appyhigh.applock.ui.lock

import app.lock.compose.HiltLockActivityBase

/** Only what starts it and injects it so far; its screen comes with its own issue. */
class LockActivity : HiltLockActivityBase()
