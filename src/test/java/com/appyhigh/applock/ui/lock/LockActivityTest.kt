/*
 * Tests the lock screen in its two uses. Opened with no extra, it guards this app and starts the
 * home screen once unlocked. Opened with EXTRA_PACKAGE, it shows that package's label and only
 * finishes. Secrets are written into DataStore first, then LockUi presses keypad digits or draws
 * on the pattern grid. The fixed 360x1000 dp xxhdpi screen and native graphics mode put the grid
 * at the pixel positions LockUi.draw computes. The last test checks that the biometric prompt
 * appears only when FINGERPRINT_ENABLED is set.
 */
package com.appyhigh.applock.ui.lock

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import androidx.biometric.BiometricFragment
import androidx.datastore.preferences.core.edit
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp-xxhdpi")
class LockActivityTest {
    @After
    fun close() = AppRun.close()

    /** The PIN 246810 (and, with [pattern], the pattern) as the set-up screens store them. */
    private fun storeSecrets(pattern: String? = null) = AppRun.edit {
        // PASSCODE_SET and PIN are always written. The pattern pair is written only when a pattern
        // is given, so PIN-only tests leave PATTERN_SET absent.
        setBoolean("PASSCODE_SET", true)
        dataStore.edit { it[stringPreferencesKey("PIN")] = "246810" }
        if (pattern != null) {
            setBoolean("PATTERN_SET", true)
            // The pattern is stored as dot numbers joined by a comma and a space, the same form
            // SetPatternActivityTest expects after a pattern is set.
            dataStore.edit { it[stringPreferencesKey("PATTERN")] = pattern }
        }
    }

    /** Without an extra, as the splash opens it to guard this app; with one, for a locked app. */
    private fun launch(lockedPackage: String? = null): LockActivity {
        val intent = Intent(AppRun.app, LockActivity::class.java)
        // The extra's value is the package whose label the screen shows in place of this app's
        // name.
        if (lockedPackage != null) intent.putExtra(LockActivity.EXTRA_PACKAGE, lockedPackage)
        // Settling before returning lets the keypad compose before the first click.
        return AppRun.launch(LockActivity::class.java, intent).also { AppRun.settle() }
    }

    @Test
    fun theRightPinUnlocksTheAppAndTheHomeScreenFollows() {
        storeSecrets()
        val lock = launch()
        // The banner stand-in never fills: the app's icon and name show instead.
        assertTrue(AppRun.texts(lock).toString(), "App Lock" in AppRun.texts(lock))
        // enter clicks one key per digit, and six correct digits finish the activity.
        LockUi.enter(lock, "246810")
        AppRun.runUntil { lock.isFinishing }
        assertEquals(HomeActivity::class.java.name, AppRun.nextStarted(lock))
    }

    @Test
    fun forALockedAppTheRightPinOnlyClosesTheLockScreen() {
        storeSecrets()
        // nonLocalizedLabel gives the package the plain label "Notes" without any resources.
        val notes = ApplicationInfo().apply {
            packageName = "com.example.notes"
            nonLocalizedLabel = "Notes"
        }
        shadowOf(AppRun.app.packageManager).installPackage(
            PackageInfo().apply {
                packageName = notes.packageName
                applicationInfo = notes
            },
        )
        // A plain 48x48 blue bitmap is registered as the package's icon, so the package manager
        // has an icon to return for it.
        val icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        shadowOf(AppRun.app.packageManager).setApplicationIcon(notes.packageName, BitmapDrawable(AppRun.app.resources, icon))
        val lock = launch(notes.packageName)
        assertTrue(AppRun.texts(lock).toString(), "Notes" in AppRun.texts(lock))
        LockUi.enter(lock, "246810")
        AppRun.runUntil { lock.isFinishing }
        // Null means nothing was started: unlocking another app only closes the lock screen.
        assertNull(AppRun.nextStarted(lock))
    }

    @Test
    fun aWrongPinIsRefused() {
        storeSecrets()
        val lock = launch()
        // Differs from the stored 246810 only in its last digit.
        LockUi.enter(lock, "246811")
        assertEquals("Incorrect PIN", ShadowToast.getTextOfLatestToast())
        // Checked before the right PIN is entered, so this shows the refusal left the screen open.
        assertFalse(lock.isFinishing)
        // The entry is cleared: the right PIN typed next unlocks.
        LockUi.enter(lock, "246810")
        AppRun.runUntil { lock.isFinishing }
    }

    @Test
    fun theSwitchShowsThePatternWhichUnlocksOnlyWhenRight() {
        storeSecrets(pattern = "1, 2, 3")
        val lock = launch()
        // Tapping the "Password" switch shows the pattern and stores LOCK_TYPE 1.
        // SetPinActivityTest expects 0 for the PIN.
        LockUi.click(lock, "Password")
        assertTrue(AppRun.texts(lock).toString(), "Draw your pattern to unlock" in AppRun.texts(lock))
        AppRun.runUntil { AppRun.stored()[intPreferencesKey("LOCK_TYPE")] == 1 }
        // On this screen the grid starts 10 dp under the prompt. Dots 1, 2, 6 share their first
        // two dots with the stored "1, 2, 3" and must still be refused.
        LockUi.draw(lock, "Draw your pattern to unlock", 10f, listOf(1, 2, 6))
        assertEquals("Incorrect pattern", ShadowToast.getTextOfLatestToast())
        assertFalse(lock.isFinishing)
        LockUi.draw(lock, "Draw your pattern to unlock", 10f, listOf(1, 2, 3))
        AppRun.runUntil { lock.isFinishing }
        assertEquals(HomeActivity::class.java.name, AppRun.nextStarted(lock))
    }

    @Test
    fun theFingerprintIsAskedForOnlyWhenEnabled() {
        storeSecrets()
        // No fragments at all after the first launch means no BiometricFragment was added. close()
        // ends that run before the flag is set and the screen is launched again.
        assertTrue(launch().supportFragmentManager.fragments.isEmpty())
        close()
        AppRun.edit { setBoolean("FINGERPRINT_ENABLED", true) }
        val lock = launch()
        // Awaited rather than asserted at once, since the prompt's fragment is checked only after
        // the activity has run for a while.
        AppRun.runUntil { lock.supportFragmentManager.fragments.any { it is BiometricFragment } }
    }
}
