/*
 * Adapts the home tab's content to the four-argument shape that NavHost routes call: scope,
 * back-stack entry, composer and changed flags. The view model, colour scheme and ad container are
 * fixed at construction and reach AdUtils.AppListTab unchanged.
 */
package app.lock.nav

import android.widget.FrameLayout
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import app.applock.ui.AppListViewModel
import app.ads.AdUtils

/**
 * The "home" route's body: the app list (AdUtils.AppListTab) with the ad container.
 */
class AppListRouteContent(
    val viewModel: AppListViewModel,
    val colorScheme: ColorScheme,
    val adView: FrameLayout
) : (AnimatedContentScope, NavBackStackEntry, Composer?, Int) -> Unit {
    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AdUtils.AppListTab(viewModel, colorScheme, adView)
    }

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) {
        // Scope and entry are not used by the list.
        (content as ComposableLambda).invoke(scope, entry, composer!!, changed)
    }
}
