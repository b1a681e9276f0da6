/*
 * Tests the PIN set-up screen as it is reached from the splash: six digits typed under "Set Unlock
 * PIN", then the same six under "Confirm Unlock PIN". A match writes PASSCODE_SET, LOCK_TYPE 0 and
 * the PIN to DataStore, starts the home screen and finishes. A mismatch stays on the confirm step
 * with an error and writes nothing.
 */
package com.appyhigh.applock.ui.lock

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.appyhigh.applock.AppRun
import com.appyhigh.applock.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SetPinActivityTest {
    @After
    fun close() = AppRun.close()

    /** As the splash opens it for a user who has seen the intro but has no PIN. */
    private fun launch(): SetPinActivity {
        val activity = AppRun.launch(SetPinActivity::class.java)
        AppRun.settle()
        // launch checks the first step's title, so every test starts from the entry step.
        assertTrue(AppRun.texts(activity).toString(), "Set Unlock PIN" in AppRun.texts(activity))
        return activity
    }

    @Test
    fun aPinEnteredAndConfirmedIsStoredAndTheHomeScreenFollows() {
        val activity = launch()
        LockUi.enter(activity, "135790")
        // The sixth digit alone moves the screen on to the confirm step, with no button pressed.
        assertTrue(AppRun.texts(activity).toString(), "Confirm Unlock PIN" in AppRun.texts(activity))
        LockUi.enter(activity, "135790")
        // The home screen's start is awaited rather than read at once.
        AppRun.runUntil { AppRun.nextStarted(activity) != null }
        assertEquals(HomeActivity::class.java.name, AppRun.nextStarted(activity))
        assertTrue(activity.isFinishing)
        val stored = AppRun.stored()
        assertEquals(true, stored[booleanPreferencesKey("PASSCODE_SET")])
        // LOCK_TYPE 0 is the PIN; LockActivityTest expects 1 after switching to the pattern.
        assertEquals(0, stored[intPreferencesKey("LOCK_TYPE")])
        assertEquals("135790", stored[stringPreferencesKey("PIN")])
    }

    @Test
    fun aConfirmationThatDiffersIsRefusedAndNothingIsStored() {
        val activity = launch()
        LockUi.enter(activity, "123456")
        // Differs from the first entry only in its last digit.
        LockUi.enter(activity, "123457")
        AppRun.settle()
        val texts = AppRun.texts(activity)
        // Both texts together show the screen stayed on the confirm step and displayed the error.
        assertTrue(texts.toString(), "PINs do not match" in texts && "Confirm Unlock PIN" in texts)
        assertFalse(activity.isFinishing)
        assertNull(AppRun.stored()[booleanPreferencesKey("PASSCODE_SET")])
        assertNull(AppRun.stored()[stringPreferencesKey("PIN")])
    }
}
