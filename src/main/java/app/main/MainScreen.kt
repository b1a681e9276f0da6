/*
 * Registers the three tab routes in a NavHost driven by the given controller and starts on "home".
 * Each route's block builds a content object from the current arguments. It then invokes that
 * object with the route's scope, its back-stack entry, the current composer and 0 as changed
 * flags. Which route shows is decided by the controller.
 */
package app.main

import android.widget.FrameLayout
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.applock.ui.AppListViewModel
import app.lock.nav.AppListRouteContent
import app.lock.nav.VaultRouteContent
import app.lock.nav.MainScreenContent
import app.lock.nav.SettingsRouteContent
import app.ui.restartable

/** The home screen's tabs: the routes the bottom bar (NavClickAction) moves between. */
object MainScreen {
    /**
     * "home" is the app list with the ad container [adView], "vault" the vault, "settings" the
     * settings in theme [mode]; [content] runs the settings switches' actions.
     */
    fun Content(
        navController: NavHostController,
        viewModel: AppListViewModel,
        colorScheme: ColorScheme,
        adView: FrameLayout,
        mode: Int,
        content: (Any?) -> Unit,
        composer: Composer?,
        changed: Int,
    ) = composer!!.restartable(1196426468, MainScreenContent(navController, viewModel, colorScheme, adView, mode, content, changed)) {
        // These strings are the names the controller must navigate to. Navigating to a name not
        // registered here fails.
        NavHost(navController = navController, startDestination = "home") {
            composable("home") { AppListRouteContent(viewModel, colorScheme, adView).invoke(this, it, currentComposer, 0) }
            composable("vault") { VaultRouteContent.invoke(this, it, currentComposer, 0) }
            // mode arrives as SettingsRouteContent's themeMode, and content arrives as its
            // showInterstitial.
            composable("settings") { SettingsRouteContent(viewModel, mode, content).invoke(this, it, currentComposer, 0) }
        }
    }
}
