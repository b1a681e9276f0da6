package com.appyhigh.applock.ui.home

import app.applock.ui.InjectableActivity
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/** Only what starts it and injects it so far; its screen comes with its own issue. */
class HomeActivity : InjectableActivity() {
    var interstitialAd: InterstitialAd? = null
    var maxInterstitialAd: MaxInterstitialAd? = null
}
