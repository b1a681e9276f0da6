/*
 * Lets code that holds a Composer run composable lambdas directly, either inline or inside a
 * restart group of their own.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The compiled form of a restartable composable, for the functions that compiled-form code calls
 * with the composer in hand: runs [content] in a restart group of its own that [restart] (one of
 * the `(Composer, Int)` restart lambdas) composes again when it is invalid.
 */
fun Composer.restartable(key: Int, restart: Function2<Nothing, Nothing, Any?>, content: @Composable () -> Unit) {
    // startRestartGroup returns the composer to use inside the group.
    val composer = startRestartGroup(key)
    composer.compose(content)
    // endRestartGroup returns null when nothing read inside the group can invalidate it, and then
    // no restart lambda is registered.
    composer.endRestartGroup()?.updateScope(restart as (Composer, Int) -> Unit)
}

/** Composes [content] with this composer, for compiled-form code that is handed the composer. */
@Suppress("UNCHECKED_CAST")
fun Composer.compose(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 0)
