package app.lock.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import app.files.HomeScreen

/**
 * Route body for the home destination. It ignores scope, entry and the incoming changed value.
 */
object HomeRouteContent : (AnimatedContentScope, NavBackStackEntry, Composer?, Int) -> Unit {
    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { HomeScreen.Content() }

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) {
        (content as ComposableLambda).invoke(scope, entry, composer!!, changed)
    }
}
