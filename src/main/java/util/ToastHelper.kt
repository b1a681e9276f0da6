/*
 * Shows a message as a short Android toast on the given context.
 */
package util

import android.content.Context
import android.widget.Toast

/** Short toasts for the app's messages. */
object ToastHelper {
    @JvmStatic
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
