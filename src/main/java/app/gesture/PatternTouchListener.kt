/*
 * Returns a MotionEvent handler that turns one drag into an ordered chain of dots. A down touch
 * picks the starting dot. Each move drags the preview end and fixes a segment whenever the pointer
 * enters a dot not yet connected. An up touch reports the chain and resets everything. All
 * progress lives in the passed-in lists and preview state, which this handler mutates in place.
 */
package app.gesture

import android.util.Range
import android.view.MotionEvent
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun patternTouchListener(
    dotsList: List<PatternDot>,
    connectedDots: MutableList<PatternDot>,
    listener: PatternListener,
    scope: CoroutineScope,
    previewPatternLine: MutableState<PatternLine>,
    connectedPatternLines: MutableList<PatternLine>,
    animationDuration: Int,
    animationDelay: Long,
): (MotionEvent) -> Boolean {
    // A dot is hit when the touch falls in a 200 by 200 box centred on it. Range bounds are
    // inclusive, so a dot at (100, 100) is hit for x and y in 0 to 200.
    val closeDistanceX = 100f
    val closeDistanceY = 100f

    val pointerInput = { event: MotionEvent ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Every dot whose box contains the touch is added, so overlapping boxes add more
                // than one dot.
                dotsList.forEach { dot ->
                    val dotX = Range(dot.offset.x - closeDistanceX, dot.offset.x + closeDistanceX)
                    val dotY = Range(dot.offset.y - closeDistanceY, dot.offset.y + closeDistanceY)
                    if (dotX.contains(event.x) && dotY.contains(event.y)) {
                        connectedDots.add(dot)
                        listener.onDotTouched(dot)
                        // The pulse grows the radius to 36 (20 × 1.8), holds for animationDelay,
                        // then shrinks it back to 20. Launching it lets the handler return without
                        // waiting.
                        scope.launch {
                            dot.radius.animateTo(
                                (20f * 1.8).toFloat(),
                                animationSpec = tween(durationMillis = animationDuration)
                            )

                            delay(animationDelay)

                            dot.radius.animateTo(
                                20f,
                                animationSpec = tween(durationMillis = animationDuration)
                            )
                        }
                        // Only the start moves. After an ACTION_UP the end is still the origin, so
                        // the preview stays hidden until the first move.
                        previewPatternLine.value =
                            previewPatternLine.value.copy(start = Offset(dot.offset.x, dot.offset.y))
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // The end tracks the finger on every move, even when no dot is reached.
                previewPatternLine.value =
                    previewPatternLine.value.copy(end = Offset(event.x, event.y))

                dotsList.forEach { dot ->
                    val dotX = Range(dot.offset.x - closeDistanceX, dot.offset.x + closeDistanceX)
                    val dotY = Range(dot.offset.y - closeDistanceY, dot.offset.y + closeDistanceY)
                    // Skipping connected dots keeps each dot in the chain at most once.
                    if (!connectedDots.contains(dot)) {
                        if (dotX.contains(event.x) && dotY.contains(event.y)) {
                            // fix the segment from the current line start to the newly reached dot
                            connectedPatternLines.add(
                                PatternLine(
                                    previewPatternLine.value.start,
                                    dot.offset
                                )
                            )
                            connectedDots.add(dot)
                            listener.onDotConnected(dot)
                            scope.launch {
                                dot.radius.animateTo(
                                    (20f * 1.8).toFloat(),
                                    animationSpec = tween(durationMillis = animationDuration)
                                )
                                delay(animationDelay)
                                dot.radius.animateTo(
                                    20f,
                                    animationSpec = tween(durationMillis = animationDuration)
                                )
                            }
                            // The next segment starts from this dot.
                            previewPatternLine.value =
                                previewPatternLine.value.copy(start = dot.offset)
                        }
                    }
                }
            }

            // Resetting both ends to the origin hides the preview.
            MotionEvent.ACTION_UP -> {
                previewPatternLine.value =
                    previewPatternLine.value.copy(start = Offset(0f, 0f), end = Offset(0f, 0f))
                // The listener gets this same list object, which is cleared on the next lines, so
                // it must copy the dots to keep them.
                listener.onPatternCompleted(connectedDots)
                connectedPatternLines.clear()
                connectedDots.clear()
            }
        }
        true
    }
    // The handler returns true for every event. Actions other than down, move and up change
    // nothing.
    return pointerInput
}
