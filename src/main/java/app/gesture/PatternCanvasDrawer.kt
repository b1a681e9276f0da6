/*
 * Builds the draw lambda for a pattern-lock canvas. Each pass fills the shared dot list up to nine
 * grid dots, draws the in-progress preview segment, then each dot at its current animated radius,
 * then each fixed segment. The dot list is filled here during drawing, so it stays empty until the
 * first draw has run.
 */
package app.gesture

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

fun patternCanvasDrawer(
    previewPatternLine: MutableState<PatternLine>,
    lineColor: Color,
    dots: MutableList<PatternDot>,
    dotColor: Color,
    connectedPatternLines: List<PatternLine>,
): DrawScope.() -> Unit {
    return {
        // Dots sit at one, two and three quarters of each side. For a 400 by 400 canvas that gives
        // coordinates 100, 200 and 300. The outer loop sets x, so ids 1 to 3 run down the first
        // column.
        val spacing = size.width / 4
        val rowSpacing = size.height / 4

        // lays out a 3x3 grid of dots on the first draw
        for (row in 1 until 4) {
            for (col in 1 until 4) {
                // Once nine dots exist, later passes add nothing. Ids come from dots.size + 1, so
                // they run 1 to 9, and each radius starts at 20.
                if (dots.size < 9) {
                    val x = row * spacing
                    val y = col * rowSpacing
                    dots.add(
                        PatternDot(dots.size + 1, Offset(x, y), Animatable(20f))
                    )
                }
            }
        }

        // A preview end at the origin means no line is in progress, so the preview is drawn only
        // when both ends are away from it.
        if (previewPatternLine.value.start != Offset(0f, 0f) && previewPatternLine.value.end != Offset(
                0f,
                0f
            )
        ) {
            drawLine(
                color = lineColor,
                start = previewPatternLine.value.start,
                end = previewPatternLine.value.end,
                strokeWidth = 30f,
                cap = StrokeCap.Round
            )
        }

        dots.forEach { dot ->
            drawCircle(
                color = dotColor,
                radius = dot.radius.value,
                center = dot.offset
            )
        }

        connectedPatternLines.forEach {
            drawLine(
                color = lineColor,
                start = it.start,
                end = it.end,
                strokeWidth = 30f,
                cap = StrokeCap.Round
            )
        }
    }
}
