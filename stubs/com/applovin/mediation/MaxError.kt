// Stand-in for AppLovin MAX (not served here): why a load failed.
package com.applovin.mediation

class MaxError(val code: Int, val message: String)

/** What every stand-in load answers, posted to the main thread as the SDK answers later. */
internal fun reportNoFill(report: (MaxError) -> Unit) {
    android.os.Handler(android.os.Looper.getMainLooper()).post { report(MaxError(204, "No Fill")) }
}
