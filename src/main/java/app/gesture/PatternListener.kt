/*
 * Implementers receive whole PatternDot objects, with each dot's id, its centre and its animatable
 * radius.
 */
package app.gesture

/** What the pattern grid reports while a pattern is drawn: the first dot, each dot joined, the whole pattern. */
interface PatternListener {
    fun onDotTouched(dot: PatternDot)

    fun onDotConnected(dot: PatternDot)

    fun onPatternCompleted(dots: List<PatternDot>)
}
