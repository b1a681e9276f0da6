package app.lock.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import app.applock.ui.AdViewModel
import app.settings.SettingsScreen

/**
 * Route body that renders SettingsScreen.Content from the stored view model, mode and composable.
 */
class ViewModelRouteContent(
    val viewModel: AdViewModel,
    val mode: Int,
    val composable: (Any?) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer?, Int) -> Unit {
    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SettingsScreen.Content(viewModel, mode, composable)
    }

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) {
        // Scope and entry go unused.
        (content as ComposableLambda).invoke(scope, entry, composer!!, changed)
    }
}
