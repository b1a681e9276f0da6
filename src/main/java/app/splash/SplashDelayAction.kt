/*
 * Suspends the calling coroutine for three seconds, then invokes the callback.
 */
package app.splash

import app.files.DismissCallback
import kotlinx.coroutines.delay

suspend fun SplashDelayAction(callback: DismissCallback) {
    delay(3000)
    callback()
}
