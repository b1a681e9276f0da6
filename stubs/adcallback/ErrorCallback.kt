// Stand-in for the ad wrapper SDK's load callback (not served here): an app subclass hears the
// interstitial it asked for, or the failure. The stand-in never fills, so only onAdLoadFailed is
// ever called. AdDisplayManager imported it as callback.ErrorCallback (same class).
package adcallback

import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd

open class ErrorCallback {
    open fun onAdLoadFailed(adErrors: List<*>) {}
    open fun onMaxInterstitialAdLoaded(maxInterstitialAd: MaxInterstitialAd?) {}
    open fun onInterstitialAdLoaded(interstitialAd: InterstitialAd) {}
}
