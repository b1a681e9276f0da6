// Stand-in for the Google Mobile Ads SDK (not served here): an Ad Manager request. Nothing is sent
// anywhere.
package com.google.android.gms.ads.admanager

import android.os.Bundle
import com.google.android.gms.ads.AdRequest

class AdManagerAdRequest : AdRequest() {
    class Builder {
        /**
         * Ignores the extras, which the Google Mobile Ads builder attaches to the request.
         */
        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle): Builder = this

        fun build(): AdManagerAdRequest = AdManagerAdRequest()
    }
}
