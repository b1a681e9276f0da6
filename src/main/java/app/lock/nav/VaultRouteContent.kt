/*
 * Adapts the vault tab to the route shape NavHost calls. It holds no state, so one object serves
 * every composition of the route.
 */
package app.lock.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.files.VaultScreen

/**
 * Route body for the vault destination. It ignores scope, entry and the incoming changed value.
 */
object VaultRouteContent : (AnimatedContentScope, NavBackStackEntry, Composer?, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) {
        // Always passes 0 as the changed flags.
        VaultScreen.Content(composer, 0)
    }
}
