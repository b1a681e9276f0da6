package com.appyhigh.applock.ui.wifi

import app.veltavia.ui.InjectableWiFiActivity
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/** Only what starts it and injects it so far; its screen comes with its own issue. */
class VeltaViaActivity : InjectableWiFiActivity() {
    var interstitialAd: InterstitialAd? = null
    var maxInterstitialAd: MaxInterstitialAd? = null
    var adLoadFailed = false
}
