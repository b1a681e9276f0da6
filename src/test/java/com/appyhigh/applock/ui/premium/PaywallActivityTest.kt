/*
 * Drives the paywall under Robolectric against the shared Purchases instance. The test plants two
 * packages in its offerings and waits until the screen lists them. It then checks that tapping a
 * plan selects it in the view model, and that a purchase which ends in a toast leaves the stored
 * premium flag unset. Restore then has to write premium false with an expiry of 0. After each test
 * the offerings are emptied and AppRun.close() is called.
 */
package com.appyhigh.applock.ui.premium

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.appyhigh.applock.AppRun
import com.appyhigh.applock.storedOffMain
import com.appyhigh.applock.ui.onboarding.tap
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Price
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.StoreProduct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaywallActivityTest {
    /**
     * Preference keys compare by name, so this key finds the flag the app stores under
     * PREMIUM_SUBSCRIBED in the map from storedOffMain.
     */
    private val premium = booleanPreferencesKey("PREMIUM_SUBSCRIBED")

    @After
    fun noPlans() {
        // sharedInstance is reached statically, so the plans a test planted in it are replaced
        // here before the next test.
        Purchases.sharedInstance.offerings = Offerings(null)
        AppRun.close()
    }

    @Test
    fun listsTheStoresPlansAndAFailedPurchaseOrARestoreLeavesPremiumOff() {
        // Two packages in one offering, so the test can check both titles and prices and that the
        // Yearly row selects the identifier yearly.
        Purchases.sharedInstance.offerings = Offerings(
            Offering(
                "default",
                listOf(
                    Package("monthly", StoreProduct("Monthly", Price("$1.99"))),
                    Package("yearly", StoreProduct("Yearly", Price("$9.99"))),
                ),
            ),
        )
        val paywall = AppRun.launch(PaywallActivity::class.java)
        // The plans show only after the offerings have been read, so the test waits for the last
        // one before it checks every label.
        AppRun.runUntil { "Yearly" in AppRun.texts(paywall) }
        assertTrue(AppRun.texts(paywall).containsAll(listOf("Monthly", "$1.99", "$9.99", "Subscribe", "Restore purchases")))

        tap(paywall, "Yearly")
        assertEquals("yearly", paywall.viewModel.selectedPackage.value?.identifier)
        tap(paywall, "Subscribe")
        // With no store in the test run, the purchase attempt ends in this toast.
        assertEquals("No store is available to make the purchase", ShadowToast.getTextOfLatestToast())
        AppRun.settle()
        // assertNotEquals(true) passes both when the key is absent (null) and when it is false.
        assertNotEquals(true, storedOffMain()[premium])

        tap(paywall, "Restore purchases")
        // Restore writes both keys after the tap returns, so the test polls until premium is false
        // and the expiry is exactly 0.
        AppRun.runUntil { storedOffMain()[premium] == false && storedOffMain()[longPreferencesKey("SUBSCRIPTION_EXPIRY")] == 0L }
    }
}
