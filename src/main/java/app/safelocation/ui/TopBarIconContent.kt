@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.safelocation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.files.SetStateAction
import app.veltavia.ui.ComposeLambdas

internal class TopBarIconContent(
    private val kind: Int,
    private val state: MutableState<Boolean>,
) {
    @Composable
    fun RowScope.Content() {
    // Only kind 0 uses this package's help icon; other kinds use ComposeLambdas'.
    when (kind) {
        // remember has no key, so the click keeps the state captured at first composition.
        0 -> IconButton(
            onClick = remember { SetStateAction(state,3) },
            content = { ComposableSingletons.helpIconLambda(currentComposer, 0) },
        )
        else -> IconButton(
            onClick = remember { SetStateAction(state,9) },
            content = ComposeLambdas.helpIconLambda,
        )
    }
}
}
