package app.gesture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Wraps PatternLock as composable content. The arguments are captured when the lambda is created.
 */
fun patternLockContent(
    modifier: Modifier,
    dotColor: Color,
    lineColor: Color,
    patternSize: Int,
    highlightColor: Color,
    onPatternComplete: PatternListener,
): @Composable () -> Unit = {
    PatternLock(
        modifier, dotColor, lineColor, patternSize,
        highlightColor, onPatternComplete
    )
}
