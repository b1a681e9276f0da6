/*
 * Wraps a top-bar help icon button as a plain (RowScope, Composer, Int) function, so it can fill
 * an actions slot that expects that shape. invoke forwards to a stored composable lambda that
 * calls Content. Kind 0 uses the local help icon and SetStateAction code 3. Every other kind uses
 * ComposeLambdas' icon and code 9. Both are bound to the same Boolean state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.safelocation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import app.files.SetStateAction
import app.veltavia.ui.ComposeLambdas

internal class TopBarIconContent(
    private val kind: Int,
    private val state: MutableState<Boolean>,
) : (RowScope, Composer, Int) -> Unit {
    /** As ActivityTopBarContent builds it, the state first. */
    constructor(state: MutableState<Boolean>, kind: Int) : this(kind, state)

    // The compiled `RowScope.() -> Unit` shape of a top bar's actions slot.
    private val content: @Composable RowScope.() -> Unit = { Content() }

    /**
     * The scope, composer and changed flags are passed on unchanged, so the caller's recomposition
     * bookkeeping applies to Content.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }

    @Composable
    fun RowScope.Content() {
    // Each branch remembers its action without keys. The click keeps the state it saw first, and a
    // kind change during composition also keeps the earlier action.
    when (kind) {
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
