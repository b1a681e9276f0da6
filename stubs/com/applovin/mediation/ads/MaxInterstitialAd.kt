// Stand-in for AppLovin MAX's interstitial (not served here). The ad stand-in never fills, so no
// instance is ever handed to the app.
package com.applovin.mediation.ads

abstract class MaxInterstitialAd
