// Stand-in for the Google Mobile Ads SDK (not served here): an ad request with per-adapter extras.
// Nothing is sent anywhere.
package com.google.android.gms.ads

import android.os.Bundle

open class AdRequest {
    class Builder {
        /**
         * Ignores the extras, which the Google Mobile Ads builder attaches to the built request.
         */
        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle): Builder = this

        fun build(): AdRequest = AdRequest()
    }
}
