/*
 * Adapts the settings tab's content to the route shape NavHost calls. MainScreen builds a new
 * instance each time the route composes, so themeMode and showInterstitial are that pass's values.
 */
package app.lock.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import app.applock.ui.AppListViewModel
import app.settings.SettingsScreen

/**
 * Route body that renders SettingsScreen.Content from the stored view model, themeMode and showInterstitial.
 */
class SettingsRouteContent(
    val viewModel: AppListViewModel,
    val themeMode: Int,
    val showInterstitial: (Any?) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer?, Int) -> Unit {
    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SettingsScreen.Content(viewModel, themeMode, showInterstitial)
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
