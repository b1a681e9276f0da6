// Stand-in for AppLovin MAX (not served here): hears a native ad's load. The stand-in never fills,
// so only onNativeAdLoadFailed is ever called.
package com.applovin.mediation.nativeAds

import com.applovin.mediation.MaxError

abstract class MaxNativeAdListener {
    open fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {}
}
