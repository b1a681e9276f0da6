// Stand-in for the Google Mobile Ads SDK (not served here): hears a banner's or native ad's load.
// The stand-in never fills, so only onAdFailedToLoad is ever called.
package com.google.android.gms.ads

open class AdListener {
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

/** What every stand-in load answers, posted to the main thread as the SDK answers later. */
internal fun reportNoFill(listener: () -> AdListener?) {
    android.os.Handler(android.os.Looper.getMainLooper()).post {
        listener()?.onAdFailedToLoad(LoadAdError(3, "No fill.", "com.google.android.gms.ads"))
    }
}
