package app.lock.compose

import com.appyhigh.applock.ui.lock.SetPatternActivity

/**
 * Suspending function that stores PATTERN_SET as true
 *
 * @param activity
 */
suspend fun PatternStateCoroutine(activity: SetPatternActivity) {
    // The flag lives under the literal key "PATTERN_SET"; any reader must use the same string.
    activity.preferenceFlows.store.setBoolean("PATTERN_SET", true)

}
