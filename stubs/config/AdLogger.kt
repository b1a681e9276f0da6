// Stand-in for the ad wrapper SDK's logger (not served here): writes to logcat.
package config

import android.util.Log

object AdLogger {
    fun logInfo(message: String) {
        Log.i("AdLogger", message)
    }

    fun logError(message: String) {
        Log.e("AdLogger", message)
    }
}
