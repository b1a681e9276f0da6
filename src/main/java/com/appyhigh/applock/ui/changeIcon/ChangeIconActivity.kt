package com.appyhigh.applock.ui.changeIcon

import app.applock.ads.ChangeIconActivityBase
import app.flow.PreferenceFlows
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/** Only what starts it and injects it so far; its screen comes with its own issue. */
class ChangeIconActivity : ChangeIconActivityBase() {
    lateinit var preferenceFlows: PreferenceFlows

    var interstitialAd: InterstitialAd? = null
    var maxInterstitialAd: MaxInterstitialAd? = null
}
