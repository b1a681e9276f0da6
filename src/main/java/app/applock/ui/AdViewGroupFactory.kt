/*
 * Supplies AndroidView with a view built elsewhere; the Context argument is never used, so the
 * caller owns creating and configuring adView.
 */
package app.applock.ui

import android.content.Context
import android.view.ViewGroup

class AdViewGroupFactory(
    private val adView: ViewGroup,
    private val variant: Int
) : (Context) -> ViewGroup {
    /**
     * Every variant hands back the same adView it was given; none creates one.
     */
    override fun invoke(context: Context): ViewGroup = when (variant) {
        0 -> adView
        1 -> adView
        else -> adView
    }
}
