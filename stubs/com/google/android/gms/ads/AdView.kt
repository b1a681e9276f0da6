// Stand-in for the Google Mobile Ads SDK (not served here): a banner view. It loads nothing: every
// load reports "no fill" to its adListener.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null

    /**
     * The size is dropped here; the Google Mobile Ads AdView keeps it for the banner it loads.
     */
    fun setAdSize(adSize: AdSize) {}

    fun loadAd(adRequest: AdRequest) = reportNoFill { adListener }
}
