package app.applock.ads

import adunits.AdUnit
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdLoader
import app.numpad.UiClickAction
import com.appyhigh.applock.ui.changeIcon.ChangeIconActivity
import com.appyhigh.applock.ui.home.HomeActivity
import com.appyhigh.applock.ui.wifi.VeltaViaActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Full-screen callback for a shown interstitial. [kind] `0` = ChangeIcon, `1` = Home,
 * `2` = VeltaVia: runs the follow-up action when the ad closes or fails to show, and
 * loads the next interstitial once it is shown. (Kind `3`, the Mobile Ads mediation adapter's own
 * callback, is kept aside in InterstitialCallback.2.kt.)
 */
class InterstitialCallback private constructor(
    val target: Any?,
    val owner: Any?,
    val kind: Int,
) : FullScreenContentCallback() {

    /**
     * For kind 0 the callback must be a `UiClickAction`, because dismissal casts it to one. Kinds
     * 1 and 2 only need a `Function0`.
     */
    constructor(onDone: () -> Unit, activity: AppCompatActivity, kind: Int) :
        this(onDone as Any, activity as Any, kind)

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            // The same action runs on close and on show failure, so the user's flow continues
            // either way.
            0 -> (target as UiClickAction).invoke()
            1, 2 -> (target as Function0<*>).invoke()
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> (target as UiClickAction).invoke()
            1, 2 -> (target as Function0<*>).invoke()
        }
    }

    /**
     * The next interstitial is requested as soon as this one is shown, not when it closes.
     */
    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                val host = owner as ChangeIconActivity
                // The shown ad is cleared before the reload, so the host never holds an ad that
                // has already been displayed.
                host.interstitialAd = null
                AdLoader.loadInterstitial(host, AdUnit.FLOW_I, AdLoadCallback(host, 0))
            }
            1 -> {
                val host = owner as HomeActivity
                host.interstitialAd = null
                AdLoader.loadInterstitial(host, AdUnit.FLOW_I, AdLoadCallback(host, 1))
            }
            2 -> {
                val host = owner as VeltaViaActivity
                host.interstitialAd = null
                // VeltaVia loads with type 3, which `AdLoadCallback` treats as VeltaVia.
                AdLoader.loadInterstitial(host, AdUnit.FLOW_I, AdLoadCallback(host, 3))
            }
        }
    }
}
