package app.splash

import app.files.HomeState
import kotlinx.coroutines.delay

/**
 * Waits 3 s before calling back; if the coroutine is cancelled during the wait, the callback is
 * skipped.
 */
suspend fun SplashDelayAction(callback: HomeState) {
    delay(3000)
    callback()
}
