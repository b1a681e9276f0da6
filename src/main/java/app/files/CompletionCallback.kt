/*
 * Dispatches by kind when invoked. Kinds 1 and 2 forward to their ResultCallback target, and kind
 * 7 opens a market: link built from the activity's own package name. Other kinds do nothing. A
 * target of the wrong type for its kind fails the cast.
 */
package app.files

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Merged completion callbacks; kind 1 ends a copy to a folder, kind 2 a delete (both of the vault),
 * kind 7 is the rating prompt's "Yes": the app's page in the store.
 */
class CompletionCallback(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1, 2 -> (target as ResultCallback).invoke()
            7 -> {
                val activity = target as Activity
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
            }
        }
    }
}
