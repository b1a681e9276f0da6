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
import app.gesture.PatternLine as PointerState
import app.gesture.PatternListener as PatternCallback
import androidx.compose.ui.input.pointer.pointerInteropFilter

object PointerCanvas{
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun drawPointerSurface(
        modifier: Modifier,
        backgroundColor: Color,
        grayColor: Color,
        numOfDots: Int,
        dotColor: Long,
        onPattern: PatternCallback
    ) {
        val coroutineScope = rememberCoroutineScope()
        // Plain lists kept by remember survive recomposition, but changing them does not trigger a
        // redraw; only the state in lines does.
        val points = remember {
            mutableListOf<PatternDot>()
        }
        // Both ends start at (0, 0). Writing a new PointerState here is what schedules the canvas
        // to redraw.
        val lines = remember {
            mutableStateOf(
                PointerState(
                    Offset(0f, 0f),
                    Offset(0f, 0f)
                )
            )
        }
        val patterns = remember {
            mutableListOf<PointerState>()
        }
        val patternLines = remember {
            mutableListOf<PatternDot>()
        }

        // The touch listener and the drawer get the same list instances, so points the listener
        // adds are what the drawer paints.
        Canvas(
            modifier = modifier.pointerInteropFilter(
                onTouchEvent = patternTouchListener(
                    points,
                    patternLines,
                    onPattern,
                    coroutineScope,
                    lines,
                    patterns,
                    numOfDots,
                    dotColor
                )
            ),
            onDraw = patternCanvasDrawer(
                lines,
                grayColor,
                points,
                backgroundColor,
                patterns
            )
        )
    }
}
