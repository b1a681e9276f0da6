/*
 * Reacts only to a finished pattern: touch and connect events do nothing. Every kind takes the
 * same branch, which casts the three untyped arguments anew on each completion and compares dots
 * by their id order.
 */
package app.pattern

import androidx.compose.runtime.MutableState
import app.gesture.PatternDot
import app.gesture.PatternListener

/**
 * Merged pattern-grid listeners; [kind] says what [first], [second] and [third] are.
 * 2: the set / confirm pattern screen (its error text, the pattern drawn first - empty on the
 *    first step - and the screen's callback): a drawn pattern goes to the callback when there is
 *    nothing to compare or it is the same pattern (same dots in the same order); otherwise the
 *    error text says so.
 */
class PatternSetupListener(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : PatternListener {
    override fun onDotTouched(dot: PatternDot) {}

    override fun onDotConnected(dot: PatternDot) {}

    @Suppress("UNCHECKED_CAST")
    override fun onPatternCompleted(dots: List<PatternDot>) {
        when (kind) {
            else -> {
                // The casts run on every completed pattern, so an argument of the wrong type fails
                // here with a ClassCastException, not at construction.
                val invalidText = first as MutableState<String>
                val firstPattern = second as List<PatternDot>
                val onPatternComplete = third as (Any?) -> Any?
                if (firstPattern.isEmpty() || firstPattern.map { it.id } == dots.map { it.id }) {
                    // Example: a first pattern with ids 0, 1, 2 accepts 0, 1, 2 but rejects 2, 1,
                    // 0 and 0, 1. The error text is cleared before the callback so an earlier
                    // message does not linger.
                    invalidText.value = ""
                    onPatternComplete(dots)
                } else {
                    invalidText.value = "Patterns do not match"
                }
            }
        }
    }
}
