// Stand-in for AppLovin MAX (not served here): the native ad loader. It loads nothing: every load
// reports "no fill" to its listener.
package com.applovin.mediation.nativeAds

import android.content.Context
import com.applovin.mediation.reportNoFill

class MaxNativeAdLoader(private val adUnitId: String, context: Context) {
    private var listener: MaxNativeAdListener? = null

    fun setNativeAdListener(listener: MaxNativeAdListener) {
        this.listener = listener
    }

    fun loadAd() = reportNoFill { listener?.onNativeAdLoadFailed(adUnitId, it) }
}
