package app.applock.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ButtonLabelContent(private val kind: Int) {

    @Composable
    operator fun RowScope.invoke() {
        // Any kind other than 0 or 1 shows "Grant Permission".
        val text = when (kind) {
            0 -> "Yes"
            1 -> "No"
            else -> "Grant Permission"
        }
        Text(text)
    }

    /**
     * Shared instances, reused across every composition.
     */
    companion object {
        val YES_BUTTON = ButtonLabelContent(0)
        val NO_BUTTON = ButtonLabelContent(1)
        val GRANT_BUTTON = ButtonLabelContent(2)
    }
}
