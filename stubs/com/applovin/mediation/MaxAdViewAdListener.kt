// Stand-in for AppLovin MAX (not served here): hears a banner's load. The stand-in never fills, so
// only onAdLoadFailed is ever called.
package com.applovin.mediation

interface MaxAdViewAdListener {
    fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
}
