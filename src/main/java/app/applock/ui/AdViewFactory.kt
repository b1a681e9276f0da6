/*
 * Acts as a view factory that ignores the given context and always returns the one prebuilt
 * layout.
 */
package app.applock.ui

import android.content.Context
import android.widget.FrameLayout

class AdViewFactory(private val adLayout: FrameLayout, private val kind: Int) : (Context) -> FrameLayout {

    override operator fun invoke(context: Context): FrameLayout {
        return adLayout
    }
}
