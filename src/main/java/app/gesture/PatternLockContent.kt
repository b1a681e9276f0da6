package app.gesture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.gesture.PointerCanvas.drawPointerSurface as PatternLock

/**
 * Wraps PatternLock as composable content. The arguments are captured when the lambda is created.
 */
fun patternLockContent(
    modifier: Modifier,
    dotColor: Color,
    lineColor: Color,
    patternSize: Int,
    highlightColor: Long,
    onPatternComplete: PatternListener,
): @Composable () -> Unit = {
    PatternLock(
        modifier, dotColor, lineColor, patternSize,
        highlightColor, onPatternComplete
    )
}
