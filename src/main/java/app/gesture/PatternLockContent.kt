/*
 * Wraps PatternLock in a composable lambda, passing the colors, animation timing and listener
 * through unchanged.
 */
package app.gesture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.gesture.PointerCanvas.PatternLock

fun patternLockContent(
    modifier: Modifier,
    dotColor: Color,
    lineColor: Color,
    animationDuration: Int,
    animationDelay: Long,
    listener: PatternListener,
): @Composable () -> Unit = {
    PatternLock(
        modifier, dotColor, lineColor, animationDuration,
        animationDelay, listener
    )
}
