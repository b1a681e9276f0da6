/*
 * Drives the home screen's Settings tab and checks what each row does: either a DataStore
 * preference is written under a known key, or an activity is started. Every test goes through
 * openSettings first. It launches the home screen, taps the "Settings" tab and waits for the "Lock
 * after Sleep" row, so later taps can find the tab's rows. Each test sets the fingerprint row's
 * outcome on the shadowed BiometricManager before tapping that row, and AppRun.close runs after
 * every test.
 */
package com.appyhigh.applock.ui.home

import android.content.Context
import android.hardware.biometrics.BiometricManager
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import com.appyhigh.applock.AppRun
import com.appyhigh.applock.ui.changeIcon.ChangeIconActivity
import com.appyhigh.applock.ui.location.SafeLocationActivity
import com.appyhigh.applock.ui.lock.SetPinActivity
import com.appyhigh.applock.ui.onboarding.tap
import com.appyhigh.applock.ui.wifi.VeltaViaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowToast

/** The Settings tab of the home screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    @After
    fun close() = AppRun.close()

    /**
     * Waiting for a row of the tab, not the tab's own label, makes sure the Settings content has
     * composed before any row is tapped.
     */
    private fun openSettings(): HomeActivity {
        val home = launchHome()
        tap(home, "Settings")
        AppRun.runUntil { "Lock after Sleep" in AppRun.texts(home) }
        return home
    }

    @Test
    fun themeSwitchesAndRowsAreStoredOrOpenTheirScreens() {
        // THEME starts at 1, which the tab shows as "Theme: Light". One tap moves it to 2, shown
        // as "Theme: Dark".
        AppRun.edit { setInt("THEME", 1) }
        val home = openSettings()
        AppRun.runUntil { "Theme: Light" in AppRun.texts(home) }
        tap(home, "Theme: Light")
        // The stored value is checked first, then the label, so both the write and the
        // recomposition that follows it are covered.
        AppRun.runUntil { AppRun.stored()[intPreferencesKey("THEME")] == 2 }
        AppRun.runUntil { "Theme: Dark" in AppRun.texts(home) }

        tap(home, "Lock after Sleep")
        AppRun.runUntil { AppRun.stored()[booleanPreferencesKey("LOCK_AFTER_SLEEP")] == true }
        val biometrics = AppRun.app.getSystemService(Context.BIOMETRIC_SERVICE) as BiometricManager
        // With authentication reported as possible, the tap stores FINGERPRINT_ENABLED instead of
        // only showing the toast that the next test expects.
        Shadow.extract<ShadowBiometricManager>(biometrics).setCanAuthenticate(true)
        tap(home, "Enable Fingerprint")
        AppRun.runUntil { AppRun.stored()[booleanPreferencesKey("FINGERPRINT_ENABLED")] == true }

        // nextStartedActivity takes the oldest intent off Robolectric's queue of started intents,
        // so each row is checked against the one intent its own tap produced.
        for ((row, screen) in listOf(
            "Change App Icon" to ChangeIconActivity::class.java,
            "Safe WiFis" to VeltaViaActivity::class.java,
            "Safe Locations" to SafeLocationActivity::class.java,
            "Change Passcode" to SetPinActivity::class.java,
        )) {
            tap(home, row)
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun fingerprintCannotBeTurnedOnWithoutTheHardware() {
        val biometrics = AppRun.app.getSystemService(Context.BIOMETRIC_SERVICE) as BiometricManager
        // With authentication reported as unavailable, the tap must toast and write nothing.
        Shadow.extract<ShadowBiometricManager>(biometrics).setCanAuthenticate(false)
        val home = openSettings()
        tap(home, "Enable Fingerprint")
        assertEquals("No Fingerprint Hardware", ShadowToast.getTextOfLatestToast())
        // The key is checked only after a full second has settled, so a late write would have time
        // to land; a null read straight after the tap would prove nothing.
        AppRun.settle(1000)
        assertNull(AppRun.stored()[booleanPreferencesKey("FINGERPRINT_ENABLED")])
    }
}
