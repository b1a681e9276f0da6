package app.lock.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.applock.ui.AdViewModel
import app.settings.SettingsItem

/**
 * Route body that renders SettingsItem.Content from the stored view model, mode and composable.
 */
class ViewModelRouteContent(
    val viewModel: AdViewModel,
    val mode: Int,
    val composable: G4.c_2<*, *>
) : (AnimatedContentScope, NavBackStackEntry, Composer?, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) {
        // Changed flags are always 0, and scope and entry go unused.
        SettingsItem.Content(viewModel, mode, composable, composer, 0)
    }
}
