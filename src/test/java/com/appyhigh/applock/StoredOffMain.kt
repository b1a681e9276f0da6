/*
 * Reads the preferences on an IO thread while runUntil drives the main looper, so that app writes
 * queued on the main thread can finish; the result is the DataStore flow's first value, which the
 * background job sets before it completes.
 */
package com.appyhigh.applock

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The stored preferences, read on a background thread while the main looper runs on: unlike
 * AppRun.stored() (runBlocking on the main thread) it may be used while the app is writing them
 * from the main thread. Blocking the main thread then leaves Compose's state notifications dead for
 * the later tests of the same Robolectric sandbox.
 */
fun storedOffMain(): Preferences {
    var stored: Preferences? = null
    val read = CoroutineScope(Dispatchers.IO).launch { stored = AppRun.prefs.dataStore.data.first() }
    AppRun.runUntil { read.isCompleted }
    return stored!!
}
