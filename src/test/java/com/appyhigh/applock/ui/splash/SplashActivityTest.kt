/*
 * Launches the splash with the launcher intent and checks where it goes next, based on stored
 * flags. No onboarding leads to the intro, onboarding shown leads to the pin setup, and a set
 * passcode leads to the lock screen. nextScreenOf settles the looper, checks the "App Lock" title,
 * waits for the started activity and requires the splash to be finishing. Other tests check that
 * the THEME preference drives both the view model's state and SubscriptionState.darkTheme while
 * the splash is open. They also check that the entitlement in
 * Purchases.sharedInstance.customerInfo is written to the PREMIUM_SUBSCRIBED and
 * SUBSCRIPTION_EXPIRY preferences. After each test the customer info is reset to no entitlements.
 */
package com.appyhigh.applock.ui.splash

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import app.billing.SubscriptionState
import com.appyhigh.applock.AppRun
import com.appyhigh.applock.ui.lock.LockActivity
import com.appyhigh.applock.ui.lock.SetPinActivity
import com.appyhigh.applock.ui.onboarding.IntroActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @After
    fun noEntitlement() {
        Purchases.sharedInstance.customerInfo = CustomerInfo(EntitlementInfos(emptyMap()))
        AppRun.close()
    }

    private fun launch(): SplashActivity =
        AppRun.launch(SplashActivity::class.java, AppRun.launcherIntent())

    /** Shows the splash, then after the delay opens the next screen and finishes. */
    private fun nextScreenOf(splash: SplashActivity): String {
        AppRun.settle()
        assertTrue(AppRun.texts(splash).toString(), "App Lock" in AppRun.texts(splash))
        // nextStarted gives the class name of the activity the splash started, or null until it
        // has started one, so this waits out the delay.
        AppRun.runUntil { AppRun.nextStarted(splash) != null }
        assertTrue(splash.isFinishing)
        return AppRun.nextStarted(splash)!!
    }

    @Test
    fun firstRunOpensTheIntroAndRestoreFindsNoPremium() {
        assertEquals(IntroActivity::class.java.name, nextScreenOf(launch()))
        // The test first waits for the key to exist. Otherwise the false asserted below could be
        // read before the restore has written anything, when the key is still absent (null).
        AppRun.runUntil { AppRun.stored().contains(booleanPreferencesKey("PREMIUM_SUBSCRIBED")) }
        assertEquals(false, AppRun.stored()[booleanPreferencesKey("PREMIUM_SUBSCRIBED")])
        AppRun.runUntil { AppRun.stored()[longPreferencesKey("SUBSCRIPTION_EXPIRY")] == 0L }
    }

    @Test
    fun afterTheIntroItAsksForAPin() {
        // Onboarding is marked done but no passcode is set, so the route must stop at pin setup.
        AppRun.edit { setBoolean("ONBOARDING_SHOWN", true) }
        assertEquals(SetPinActivity::class.java.name, nextScreenOf(launch()))
    }

    @Test
    fun withAPinSetItOpensTheLockScreen() {
        AppRun.edit {
            setBoolean("ONBOARDING_SHOWN", true)
            setBoolean("PASSCODE_SET", true)
        }
        assertEquals(LockActivity::class.java.name, nextScreenOf(launch()))
    }

    @Test
    fun storedThemeGivesTheLightOrDarkSplash() {
        // THEME 2 must give dark and 1 must give light. The second edit happens while the splash
        // is still open, so both the state and darkTheme have to follow the stored value as it
        // changes.
        AppRun.edit { setInt("THEME", 2) }
        val splash = launch()
        AppRun.runUntil { splash.viewModel.value.state.value == 2 && SubscriptionState.darkTheme }
        AppRun.edit { setInt("THEME", 1) }
        AppRun.runUntil { splash.viewModel.value.state.value == 1 && !SubscriptionState.darkTheme }
    }

    @Test
    fun anActiveEntitlementIsStoredAsPremiumWithItsExpiry() {
        // A fixed instant. The stored expiry must equal its epoch milliseconds, expiry.time,
        // exactly.
        val expiry = Date(4_102_444_800_000L)
        Purchases.sharedInstance.customerInfo =
            CustomerInfo(EntitlementInfos(mapOf("pro" to EntitlementInfo("pro", true, expiry))))
        launch()
        // Both values are polled rather than read once, because they are written after launch
        // returns.
        AppRun.runUntil { AppRun.stored()[booleanPreferencesKey("PREMIUM_SUBSCRIBED")] == true }
        AppRun.runUntil { AppRun.stored()[longPreferencesKey("SUBSCRIPTION_EXPIRY")] == expiry.time }
    }
}
