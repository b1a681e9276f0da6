/*
 * Wraps one call to AdDisplayManager.loadAd, passing the activity both as context and as activity,
 * along with the slot's lowercased key.
 */
package app.ads

import adcallback.ErrorCallback
import adunits.AdUnit
import androidx.appcompat.app.AppCompatActivity
import app.ads.manager.AdDisplayManager
import app.billing.SubscriptionState

object AdLoader {
    /** Asks the ad manager for the [unit]'s interstitial; [callback] hears the ad or the failure. */
    fun loadInterstitial(activity: AppCompatActivity, unit: AdUnit, callback: ErrorCallback) {
        // SubscriptionState.darkTheme is read on each call, so only later loads see a changed
        // theme.
        AdDisplayManager.loadAd(
            context = activity,
            activity = activity,
            key = unit.key(),
            enabledDarkMode = SubscriptionState.darkTheme,
            errorCallback = callback,
        )
    }
}
