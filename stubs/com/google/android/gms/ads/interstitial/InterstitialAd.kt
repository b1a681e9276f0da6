// Stand-in for the Google Mobile Ads SDK's interstitial (not served here). The ad stand-in never
// fills, so no instance is ever handed to the app.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback

abstract class InterstitialAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract fun show(activity: Activity)
}
