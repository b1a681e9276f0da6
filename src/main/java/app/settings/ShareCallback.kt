/*
 * Runs the stored target as a no-argument function for kind 5; other kinds do nothing.
 */
package app.settings

/** Merged callbacks; kind 5 runs once the vault's share sheet is up (it ends the selection). */
class ShareCallback(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> (target as () -> Unit).invoke()
        }
    }
}
