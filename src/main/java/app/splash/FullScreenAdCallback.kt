/*
 * Forwards Google Mobile Ads full-screen callbacks to whichever object kind selects, casting
 * target to that type. Kind 0 drives the splash activity itself. A dismissal or a failed show
 * moves it on to the next screen, and showing clears its interstitial reference. Kinds 1 to 5
 * reach the interstitial, rewarded, banner, native and app-open holders' listeners, and other
 * kinds reach the full-screen holder, each after the base callback runs. Impression and click
 * events are routed for fewer kinds and otherwise only reach the base callback.
 */
package app.splash

import app.ads.AppOpenHolder
import app.ads.BannerHolder
import app.ads.FullScreenHolder
import app.ads.InterstitialHolder
import app.ads.NativeHolder
import app.ads.RewardedHolder
import com.appyhigh.applock.ui.splash.SplashActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenAdCallback : FullScreenContentCallback {
    /**
     * Must be the type that kind selects; otherwise the cast in a callback throws
     * ClassCastException.
     */
    val target: Any
    /**
     * 0 means the splash activity, 1 interstitial, 2 rewarded, 3 banner, 4 native and 5 app open;
     * for dismiss, fail and show, any other value means the full-screen holder.
     */
    val kind: Int

    constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }

    /**
     * Kind 0 skips the base callback and just continues navigation; for example, kind 3 calls
     * super and then the banner listener's onAdClosed.
     */
    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                (target as SplashActivity).goToNextScreen()
            }

            1 -> {
                super.onAdDismissedFullScreenContent()
                (target as InterstitialHolder).listener.onAdClosed()
            }

            2 -> {
                super.onAdDismissedFullScreenContent()
                (target as RewardedHolder).listener.onAdClosed()
            }

            3 -> {
                super.onAdDismissedFullScreenContent()
                (target as BannerHolder).listener.onAdClosed()
            }

            4 -> {
                super.onAdDismissedFullScreenContent()
                (target as NativeHolder).listener.onAdClosed()
            }

            5 -> {
                super.onAdDismissedFullScreenContent()
                (target as AppOpenHolder).listener.onAdClosed()
            }

            else -> {
                super.onAdDismissedFullScreenContent()
                (target as FullScreenHolder).listener.onAdClosed()
            }
        }
    }

    /**
     * Kind 0 handles a failed show like a dismissal, so the splash still advances; other kinds
     * pass the error's code and its toString text to their listener.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> {
                (target as SplashActivity).goToNextScreen()
            }

            1 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as InterstitialHolder).listener.onAdFailedToShow(
                    adError.code,
                    adError.toString()
                )
            }

            2 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as RewardedHolder).listener.onAdFailedToShow(adError.code, adError.toString())
            }

            3 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as BannerHolder).listener.onAdFailedToShow(adError.code, adError.toString())
            }

            4 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as NativeHolder).listener.onAdFailedToShow(adError.code, adError.toString())
            }

            5 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as AppOpenHolder).listener.onAdFailedToShow(adError.code, adError.toString())
            }

            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as FullScreenHolder).listener.onAdFailedToShow(adError.code, adError.toString())
            }
        }
    }

    /**
     * Unlike the dismiss and show paths, only kind 6 reaches the full-screen holder here; kind 0
     * and any value outside 1..6 only call the base method.
     */
    override fun onAdImpression() {
        when (kind) {
            1 -> {
                super.onAdImpression()
                (target as InterstitialHolder).listener.onAdImpression()
            }

            2 -> {
                super.onAdImpression()
                (target as RewardedHolder).listener.onAdImpression()
            }

            3 -> {
                super.onAdImpression()
                (target as BannerHolder).listener.onAdImpression()
            }

            4 -> {
                super.onAdImpression()
                (target as NativeHolder).listener.onAdImpression()
            }

            5 -> {
                super.onAdImpression()
                (target as AppOpenHolder).listener.onAdImpression()
            }

            6 -> {
                super.onAdImpression()
                (target as FullScreenHolder).listener.onAdImpression()
            }

            else -> {
                super.onAdImpression()
            }
        }
    }

    /**
     * For kind 0 the activity's interstitialAd is set to null as soon as the ad appears, and the
     * base method is not called.
     */
    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                (target as SplashActivity).interstitialAd = null
            }

            1 -> {
                super.onAdShowedFullScreenContent()
                (target as InterstitialHolder).listener.onAdOpened()
            }

            2 -> {
                super.onAdShowedFullScreenContent()
                (target as RewardedHolder).listener.onAdOpened()
            }

            3 -> {
                super.onAdShowedFullScreenContent()
                (target as BannerHolder).listener.onAdOpened()
            }

            4 -> {
                super.onAdShowedFullScreenContent()
                (target as NativeHolder).listener.onAdOpened()
            }

            5 -> {
                super.onAdShowedFullScreenContent()
                (target as AppOpenHolder).listener.onAdOpened()
            }

            else -> {
                super.onAdShowedFullScreenContent()
                (target as FullScreenHolder).listener.onAdOpened()
            }
        }
    }

    /**
     * Clicks are forwarded only for kinds 3 to 6; splash, interstitial, rewarded and any other
     * kind stop at the base callback.
     */
    override fun onAdClicked() {
        when (kind) {
            3 -> {
                super.onAdClicked()
                (target as BannerHolder).listener.onAdClicked()
            }

            4 -> {
                super.onAdClicked()
                (target as NativeHolder).listener.onAdClicked()
            }

            5 -> {
                super.onAdClicked()
                (target as AppOpenHolder).listener.onAdClicked()
            }

            6 -> {
                super.onAdClicked()
                (target as FullScreenHolder).listener.onAdClicked()
            }

            else -> {
                super.onAdClicked()
            }
        }
    }
}
