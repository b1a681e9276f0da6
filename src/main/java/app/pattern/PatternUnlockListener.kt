/*
 * Checks a completed lock-screen pattern. The dots are joined into one string, which PinStorage
 * checks against the stored pattern; then either the unlock callback runs or an error toast is
 * shown. Touch and connect events do nothing, and every kind goes through the same branch.
 */
package app.pattern

import android.content.Context
import app.gesture.PatternDot
import app.gesture.PatternListener
import app.settings2.SettingsSchemeLambda
import auth.PinStorage
import com.appyhigh.applock.R
import util.ToastHelper

/**
 * Merged app callbacks; [kind] says what [first] and [second] are.
 * 13: the lock screen's pattern grid (the Context, the unlock callback): a drawn pattern that is
 *     the stored one unlocks; any other is refused with a toast.
 * AdDisplayManager.initAds also takes one as its listener and calls [onAdsInitialized]; nothing in
 * the app starts that init, so no kind of it is known.
 */
class PatternUnlockListener(private val kind: Int, private val first: Any?, private val second: Any?) : PatternListener {
    override fun onDotTouched(dot: PatternDot) {}

    override fun onDotConnected(dot: PatternDot) {}

    @Suppress("UNCHECKED_CAST")
    override fun onPatternCompleted(dots: List<PatternDot>) {
        when (kind) {
            else -> {
                val context = first as Context
                val onUnlock = second as () -> Unit
                // Each dot becomes text through SettingsSchemeLambda(3), joined with
                // joinToString's default ", " separator. That exact string is what checkPattern
                // receives, so changing either part changes what is compared.
                val pattern = dots.joinToString(transform = SettingsSchemeLambda(3) as (PatternDot) -> CharSequence)
                // A fresh PinStorage is built from the context on every attempt.
                if (PinStorage(context).checkPattern(pattern)) {
                    onUnlock()
                } else {
                    ToastHelper.show(context, context.getString(R.string.incorrect_pattern))
                }
            }
        }
    }

    fun onAdsInitialized(showVideoAd: Boolean) {}
}
