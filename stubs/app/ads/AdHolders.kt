// Stand-in for the ad wrapper SDK's ad holders (not served here): each holds the listener that
// app.splash.FullScreenAdCallback passes full-screen events on to. The stand-in loads no ad.
package app.ads

open class AdEventListener {
    open fun onAdClosed() {}
    open fun onAdFailedToShow(code: Int, message: String) {}
    open fun onAdImpression() {}
    open fun onAdOpened() {}
    open fun onAdClicked() {}
}

class InterstitialHolder(val listener: AdEventListener)
class RewardedHolder(val listener: AdEventListener)
class BannerHolder(val listener: AdEventListener)
class NativeHolder(val listener: AdEventListener)
class AppOpenHolder(val listener: AdEventListener)
class FullScreenHolder(val listener: AdEventListener)
