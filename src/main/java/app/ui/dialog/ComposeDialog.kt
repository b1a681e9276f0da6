/*
 * Shows composable content in a plain dialog window with no title and a transparent background;
 * the content receives the dialog itself, e.g. to dismiss it.
 */
package app.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.activity.ComponentDialog
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView

/** A dialog over [activity] whose whole content is [content], a composable `(Dialog) -> Unit`. */
class ComposeDialog(activity: Activity, private val content: ComposableLambda) : ComponentDialog(activity) {
    init {
        // requestWindowFeature has to come before setContentView, or the window rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent background lets the content draw its own shape and colour.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // content is called with the dialog, the current composer and 0 as its changed flags.
        setContentView(ComposeView(activity).apply { setContent { content(this@ComposeDialog, currentComposer, 0) } })
    }
}
