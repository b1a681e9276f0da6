/*
 * Maps an integer kind to a button's text. Kind 0 reads Create, and every other kind reads
 * Dismiss. The companion holds one shared instance each for kinds 0, 1 and 2.
 */
package app.safelocation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class ButtonLabelContent(
    private val kind: Int,
) {
    @Composable
    fun RowScope.Content() {
    when (kind) {
        0 -> Text(text = "Create")
        1 -> Text(text = "Dismiss")
        else -> Text(text = "Dismiss")
    }
}

    companion object {
        val createLabel = ButtonLabelContent(kind = 0)
        val dismissLabel = ButtonLabelContent(kind = 1)
        val fallbackDismissLabel = ButtonLabelContent(kind = 2)
    }
}
