/*
 * Wraps MainScreen.Content as a function object with Compose's (Composer?, Int) -> Unit shape,
 * capturing every argument up front. The suppression lets the file call the runtime's internal
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lock.nav

import android.widget.FrameLayout
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import app.applock.ui.AppListViewModel
import app.main.MainScreen

/**
 * Holds the screen's arguments and a stored changed mask until a composer calls invoke.
 */
class MainScreenContent(
    val navController: NavHostController,
    val viewModel: AppListViewModel,
    val colorScheme: ColorScheme,
    val adView: FrameLayout,
    val themeMode: Int,
    val showInterstitial: (Any?) -> Unit,
    val changed: Int,
) : (Composer?, Int) -> Unit {
    /**
     * The flags argument is ignored. The stored changed mask, with its lowest bit forced on (for
     * example, 6 becomes 7), goes through updateChangedFlags and is passed with the composer.
     */
    override fun invoke(
        composer: Composer?,
        flags: Int
    ) {
        MainScreen.Content(
            navController,
            viewModel,
            colorScheme,
            adView,
            themeMode,
            showInterstitial,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
