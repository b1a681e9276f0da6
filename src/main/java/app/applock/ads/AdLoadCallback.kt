/*
 * Receives interstitial load results for one host activity and writes the loaded ad, or a failure
 * flag, onto that host. The type number picks the host class, and any value above 2, such as the 3
 * used for VeltaVia, falls to the VeltaVia branch. The splash branch works with the splash
 * screen's isReadyForAd flag. If the splash is already waiting, a loaded ad is shown at once and a
 * failure moves to the next screen. If it is not yet waiting, a flag is set for the splash to read
 * later.
 */
package app.applock.ads

import adcallback.ErrorCallback
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.ads.MaxInterstitialAd
import com.appyhigh.applock.ui.changeIcon.ChangeIconActivity
import com.appyhigh.applock.ui.home.HomeActivity
import com.appyhigh.applock.ui.splash.SplashActivity
import com.appyhigh.applock.ui.wifi.VeltaViaActivity
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Interstitial load callback bound to one host activity; stores the loaded ad (or the
 * failure) on that host. [type]: `0` = ChangeIcon, `1` = Home, `2` = Splash,
 * anything else = VeltaVia.
 */
class AdLoadCallback(
    val activity: AppCompatActivity,
    val type: Int,
) : ErrorCallback() {

    override fun onAdLoadFailed(adErrors: List<*>) {
        when (type) {
            0 -> ChangeIconActivity::class.java
            1 -> HomeActivity::class.java
            2 -> {
                val splash = activity as SplashActivity
                // A failure while the splash is waiting moves on at once. Otherwise only the flag
                // is set.
                if (splash.isReadyForAd) splash.goToNextScreen() else splash.adLoadFailed = true
            }
            else -> (activity as VeltaViaActivity).adLoadFailed = true
        }
    }

    /**
     * The MAX result and the Mobile Ads result in onInterstitialAdLoaded go into separate fields
     * on the host, so each host can keep one ad of each kind.
     */
    override fun onMaxInterstitialAdLoaded(maxInterstitialAd: MaxInterstitialAd?) {
        when (type) {
            0 -> (activity as ChangeIconActivity).maxInterstitialAd = maxInterstitialAd
            1 -> (activity as HomeActivity).maxInterstitialAd = maxInterstitialAd
            2 -> {
                val splash = activity as SplashActivity
                splash.maxInterstitialAd = maxInterstitialAd
                splash.adLoaded = true
                // adLoaded is set before this check, so the flag is recorded even when the ad
                // cannot be shown yet.
                if (splash.isReadyForAd) SplashActivity.showInterstitial(splash)
            }
            else -> (activity as VeltaViaActivity).maxInterstitialAd = maxInterstitialAd
        }
    }

    override fun onInterstitialAdLoaded(interstitialAd: InterstitialAd) {
        when (type) {
            0 -> (activity as ChangeIconActivity).interstitialAd = interstitialAd
            1 -> (activity as HomeActivity).interstitialAd = interstitialAd
            2 -> {
                val splash = activity as SplashActivity
                splash.interstitialAd = interstitialAd
                splash.adLoaded = true
                if (splash.isReadyForAd) {
                    SplashActivity.showInterstitial(splash)
                }
            }
            else -> (activity as VeltaViaActivity).interstitialAd = interstitialAd
        }
    }
}
