package util

import android.content.Context
import android.widget.Toast

object ToastHelper {
    /** A short toast with [message]. */
    @JvmStatic
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
