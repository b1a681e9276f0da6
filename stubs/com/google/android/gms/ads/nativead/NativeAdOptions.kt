// Stand-in for the Google Mobile Ads SDK (not served here): native ad options (nothing reads them).
package com.google.android.gms.ads.nativead

class NativeAdOptions {
    class Builder {
        /**
         * Ignores the placement, which the Google Mobile Ads builder stores in the options.
         */
        fun setAdChoicesPlacement(placement: Int): Builder = this

        fun setRequestCustomMuteThisAd(requestCustomMuteThisAd: Boolean): Builder = this

        fun build(): NativeAdOptions = NativeAdOptions()
    }

    companion object {
        const val ADCHOICES_TOP_RIGHT = 1
    }
}
