/*
 * Tests the pattern set-up screen. A pattern is drawn once under "Set Unlock Pattern" and again
 * under "Confirm Unlock Pattern", and only a matching second drawing is stored. Drawing goes
 * through LockUi.draw, which relies on the fixed screen size and native graphics mode to find the
 * grid where it computes it.
 */
package com.appyhigh.applock.ui.lock

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.appyhigh.applock.AppRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp-xxhdpi")
class SetPatternActivityTest {
    @After
    fun close() = AppRun.close()

    /**
     * Settling lets the title and grid compose before the first drawing.
     */
    private fun launch(): SetPatternActivity = AppRun.launch(SetPatternActivity::class.java).also { AppRun.settle() }

    /** Under the title: a 10 dp spacer and the 25 dp error line. */
    private fun draw(activity: SetPatternActivity, title: String, dots: List<Int>) =
        LockUi.draw(activity, title, 35f, dots)

    @Test
    fun aPatternDrawnAndConfirmedIsStoredWithPatternSet() {
        val activity = launch()
        // In LockUi's numbering, dots 1, 4, 5, 9 run from the top-left to the top-middle, down to
        // the centre and on to the bottom-right.
        draw(activity, "Set Unlock Pattern", listOf(1, 4, 5, 9))
        assertTrue(AppRun.texts(activity).toString(), "Confirm Unlock Pattern" in AppRun.texts(activity))
        draw(activity, "Confirm Unlock Pattern", listOf(1, 4, 5, 9))
        AppRun.runUntil { activity.isFinishing }
        assertEquals(true, AppRun.stored()[booleanPreferencesKey("PATTERN_SET")])
        // The pattern is stored as its dot numbers joined by a comma and a space.
        assertEquals("1, 4, 5, 9", AppRun.stored()[stringPreferencesKey("PATTERN")])
    }

    @Test
    fun aDifferentConfirmationIsRefused() {
        val activity = launch()
        draw(activity, "Set Unlock Pattern", listOf(1, 4, 5, 9))
        // Same first three dots, but it ends on 6 instead of 9.
        draw(activity, "Confirm Unlock Pattern", listOf(1, 4, 5, 6))
        AppRun.settle()
        assertTrue(AppRun.texts(activity).toString(), "Patterns do not match" in AppRun.texts(activity))
        assertFalse(activity.isFinishing)
        // PATTERN_SET is still absent, so nothing was saved from the mismatched pair.
        assertNull(AppRun.stored()[booleanPreferencesKey("PATTERN_SET")])
    }
}
