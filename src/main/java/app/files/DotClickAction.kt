/*
 * Does nothing when invoked, whatever the kind; kind is never read.
 */
package app.files

/** Merged no-op clicks; kind 5 is the intro's page dots, which only show the position. */
class DotClickAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
