/*
 * A single sentinel, equal only to itself, so even a null value is never mistaken for it.
 */
package flow.combine

/** Marks a source of [CombineLatestScope] that has not produced a value yet. */
object CombineMarkers {
    val UNINITIALIZED = Any()
}
