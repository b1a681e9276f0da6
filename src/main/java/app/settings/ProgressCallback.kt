/*
 * A no-argument callback that shows a short toast for kind 14 and does nothing for any other kind.
 */
package app.settings

import android.content.Context
import android.widget.Toast

/** Merged callbacks; kind 14 tells the user that the picked files are in the vault now. */
class ProgressCallback(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The message is fixed in code, not a string resource, so it is not translated.
            14 -> Toast.makeText(context, "Files imported successfully", Toast.LENGTH_SHORT).show()
        }
    }
}
