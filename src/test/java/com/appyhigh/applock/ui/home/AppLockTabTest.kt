/*
 * Drives the home screen's App Lock tab, with four launcher apps installed before each test. Taps,
 * typing and dialog buttons go through Compose semantics actions by way of the shared helpers.
 * Results are read from the screen's texts, from the LockedApp table and from the view model's
 * state. The tests cover search filtering, locking and unlocking by tap, the bottom bar's
 * selection marker, the one-time rating prompt after three locks, the usage-access dialog and the
 * exit sheet.
 */
package com.appyhigh.applock.ui.home

import android.app.AppOpsManager
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import app.ui.dialog.ComposeDialog
import com.appyhigh.applock.AppRun
import com.appyhigh.applock.ui.onboarding.tap
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The App Lock tab of the home screen. */
@RunWith(RobolectricTestRunner::class)
class AppLockTabTest {
    @After
    fun close() = AppRun.close()

    /**
     * Four apps, so the rating test can lock three and still have a fourth to tap.
     */
    private val apps = listOf(
        "com.example.alpha" to "Alpha Notes",
        "com.example.beta" to "Beta Chat",
        "com.example.delta" to "Delta Maps",
        "com.example.gamma" to "Gamma Mail",
    )

    @Before
    fun installApps() {
        apps.forEach { (pkg, label) -> installApp(pkg, label) }
    }

    @Test
    fun appsAreListedSearchedAndATapLocksThenUnlocks() {
        // Usage access is granted, so a tap locks the app instead of asking for permission.
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val home = launchHome()
        // The failure message lists what the screen showed.
        assertTrue(AppRun.texts(home).toString(), AppRun.texts(home).containsAll(apps.map { it.second }))

        typeInto(home, "bet")
        // Filtering needs a recomposition, so it is awaited instead of asserted at once.
        AppRun.runUntil { "Alpha Notes" !in AppRun.texts(home) }
        assertTrue("Beta Chat" in AppRun.texts(home))
        typeInto(home, "zzz")
        AppRun.runUntil { "No apps found" in AppRun.texts(home) }
        // An empty query lists every app again.
        typeInto(home, "")
        AppRun.runUntil { "Alpha Notes" in AppRun.texts(home) }

        tap(home, "Alpha Notes")
        // Waits on the table itself, which is written off the main thread.
        AppRun.runUntil { lockedApps() == listOf("com.example.alpha") }
        // Then waits for the view model's appList to catch up with the table.
        AppRun.runUntil { home.viewModel.value.appList.value.map { it.packageName } == listOf("com.example.alpha") }
        tap(home, "Alpha Notes")
        // A second tap on the same app removes its row.
        AppRun.runUntil { lockedApps().isEmpty() }

        // The Pro pill of the top bar (the crown is inline content before " Pro").
        tap(home, "\uFFFD Pro")
        // Only the start request is checked, since Robolectric does not open the paywall.
        assertEquals("com.appyhigh.applock.ui.premium.PaywallActivity", AppRun.nextStarted(home))
    }

    @Test
    fun onlyTheSelectedTabHasTheThinBarAboveItsIcon() {
        val home = launchHome()
        val tabs = listOf("Home", "Vault", "Settings")
        for (selected in tabs) {
            // Tapping the label selects the tab, and settle lets the bar's layout update.
            tap(home, selected)
            AppRun.settle()
            for (other in tabs - selected) {
                // Only the selected icon has the 4dp bar above it, so it sits 4dp below the others.
                assertEquals("$selected over $other", 4f, iconTop(home, selected) - iconTop(home, other), 0.5f)
            }
        }
    }

    @Test
    fun withThreeAppsLockedTheNextTapAsksForARatingOnce() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val home = launchHome()
        val viewModel = home.viewModel.value
        // For count 0 to 2, the list size must reach count + 1 after each tap before the next tap,
        // so no tap is lost to an unfinished update.
        for ((count, app) in apps.take(3).withIndex()) {
            tap(home, app.second)
            AppRun.runUntil { viewModel.appList.value.size == count + 1 }
        }
        // Three locks show no dialog yet.
        assertNull(ShadowDialog.getLatestDialog())

        tap(home, "Gamma Mail")
        val prompt = ShadowDialog.getLatestDialog() as ComposeDialog
        assertTrue(prompt.isShowing)
        // The view model still holds -1 while the prompt is open.
        assertEquals(-1L, viewModel.ratingPromptState)
        // The fourth tap both shows the prompt and locks the app.
        AppRun.runUntil { lockedApps().size == 4 }

        // "No" closes it and stores the answer where the prompt's state is read from.
        tapIn(prompt.window!!.decorView, "No")
        assertTrue(!prompt.isShowing)
        AppRun.runUntil { AppRun.stored()[longPreferencesKey("SUBSCRIPTION_EXPIRY")] == -1L }
        tap(home, "Gamma Mail")
        // Tapping again shows no new dialog: the latest one is still the closed prompt.
        assertEquals(prompt, ShadowDialog.getLatestDialog())
    }

    @Test
    fun anAnsweredPromptIsNotAskedAgain() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        // A stored 1 marks the prompt as answered, and the test waits for the view model to load
        // it before tapping.
        AppRun.edit { dataStore.edit { it[longPreferencesKey("SUBSCRIPTION_EXPIRY")] = 1L } }
        val home = launchHome()
        AppRun.runUntil { home.viewModel.value.ratingPromptState == 1L }
        // All four apps get locked, past the three that would bring up the prompt.
        for ((count, app) in apps.withIndex()) {
            tap(home, app.second)
            AppRun.runUntil { home.viewModel.value.appList.value.size == count + 1 }
        }
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun withoutUsageAccessATapAsksForItInsteadOfLocking() {
        // MODE_DEFAULT means usage access is not granted.
        usageAccess(AppOpsManager.MODE_DEFAULT)
        val home = launchHome()
        tap(home, "Alpha Notes")
        val dialog = ShadowDialog.getLatestDialog() as ComposeDialog
        assertTrue(textsIn(dialog.window!!.decorView).toString(), "Permission Required" in textsIn(dialog.window!!.decorView))
        tapIn(dialog.window!!.decorView, "No")
        // Declining shows the toast and locks nothing.
        assertEquals("Usage stats permission is required", ShadowToast.getTextOfLatestToast())
        // Runs the queued main-thread work, so any pending insert lands before the table is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(lockedApps().isEmpty())
    }

    @Test
    fun backAsksBeforeLeavingAndExitFinishes() {
        val home = launchHome()
        home.onBackPressedDispatcher.onBackPressed()
        AppRun.settle()
        // Back opens a bottom sheet instead of finishing the activity.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue("Do you want to exit App Lock?" in textsIn(sheet.window!!.decorView))
        tapIn(sheet.window!!.decorView, "Cancel")
        // Cancel closes only the sheet.
        assertTrue(!sheet.isShowing && !home.isFinishing)
        home.onBackPressedDispatcher.onBackPressed()
        AppRun.settle()
        // A second back brings a new sheet, and its Exit finishes the activity.
        tapIn(ShadowDialog.getLatestDialog().window!!.decorView, "Exit")
        assertTrue(home.isFinishing)
    }
}
