// Stand-in for AppLovin MAX (not served here): a banner view. It loads nothing: every load reports
// "no fill" to its listener.
package com.applovin.mediation.ads

import android.content.Context
import android.widget.FrameLayout
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.reportNoFill

class MaxAdView(private val adUnitId: String, context: Context) : FrameLayout(context) {
    private var listener: MaxAdViewAdListener? = null

    fun setListener(listener: MaxAdViewAdListener) {
        this.listener = listener
    }

    fun loadAd() = reportNoFill { listener?.onAdLoadFailed(adUnitId, it) }
}
