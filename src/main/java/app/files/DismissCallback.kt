/*
 * Kind 6 dismisses a Dialog target. Any other kind casts the target to SplashActivity and sets
 * isReadyForAd. It then shows the interstitial if the ad has loaded, or goes to the next screen if
 * loading failed.
 */
package app.files

import android.app.Dialog
import com.appyhigh.applock.ui.splash.SplashActivity

/** Merged no-argument callbacks; kind 0 ends the splash delay, kind 6 closes the home exit sheet. */
class DismissCallback(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // "Cancel" of the home exit sheet (ShowHomeDialog): the home stays.
            6 -> (target as Dialog).dismiss()
            else -> {
                val splash = target as SplashActivity
                splash.isReadyForAd = true
                // An ad still loading is waited for: its load callback moves on.
                if (splash.adLoaded) SplashActivity.showInterstitial(splash)
                else if (splash.adLoadFailed) splash.goToNextScreen()
            }
        }
    }
}
