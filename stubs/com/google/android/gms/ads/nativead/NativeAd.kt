// Stand-in for the Google Mobile Ads SDK (not served here): a native ad. The stand-in never fills,
// so no instance is ever made and the listener is never called.
package com.google.android.gms.ads.nativead

abstract class NativeAd {
    interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd) {}
    }
}
