/*
 * Wraps a button label in the raw (RowScope, Composer, Int) function form, so an instance can be
 * passed where a composable lambda is expected; invoke casts the stored lambda to ComposableLambda
 * and passes its arguments straight through.
 */
package app.applock.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class ButtonLabelContent(private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    // The compiled-lambda shape ScreenComposables and GrantButtonLabel hand to Compose.
    private val content: @Composable RowScope.() -> Unit = { Content() }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }

    @Composable
    fun RowScope.Content() {
        // Kind 0 gives Yes, 1 gives No, and any other value, such as 2 for GRANT_BUTTON, gives
        // Grant Permission.
        val text = when (kind) {
            0 -> "Yes"
            1 -> "No"
            else -> "Grant Permission"
        }
        Text(text)
    }

    companion object {
        val YES_BUTTON = ButtonLabelContent(0)
        val NO_BUTTON = ButtonLabelContent(1)
        val GRANT_BUTTON = ButtonLabelContent(2)
    }
}
