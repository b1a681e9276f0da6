package app.gesture

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter

object PointerCanvas{
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun PatternLock(
        modifier: Modifier,
        dotColor: Color,
        lineColor: Color,
        animationDuration: Int,
        animationDelay: Long,
        listener: PatternListener
    ) {
        val coroutineScope = rememberCoroutineScope()
        // Plain lists kept by remember survive recomposition, but changing them does not trigger a
        // redraw; only the state in previewPatternLine does.
        val dots = remember {
            mutableListOf<PatternDot>()
        }
        // Both ends start at (0, 0). Writing a new PatternLine here is what schedules the canvas
        // to redraw.
        val previewPatternLine = remember {
            mutableStateOf(
                PatternLine(
                    Offset(0f, 0f),
                    Offset(0f, 0f)
                )
            )
        }
        val connectedPatternLines = remember {
            mutableListOf<PatternLine>()
        }
        val connectedDots = remember {
            mutableListOf<PatternDot>()
        }

        // The touch listener and the drawer get the same list instances, so dots the listener
        // adds are what the drawer paints.
        Canvas(
            modifier = modifier.pointerInteropFilter(
                onTouchEvent = patternTouchListener(
                    dots,
                    connectedDots,
                    listener,
                    coroutineScope,
                    previewPatternLine,
                    connectedPatternLines,
                    animationDuration,
                    animationDelay
                )
            ),
            onDraw = patternCanvasDrawer(
                previewPatternLine,
                lineColor,
                dots,
                dotColor,
                connectedPatternLines
            )
        )
    }
}
