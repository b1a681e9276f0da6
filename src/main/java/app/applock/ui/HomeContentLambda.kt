/*
 * Gives the home Scaffold a content function it can call with its padding, composer and change
 * flags. invoke hands all three to a composable lambda built once per instance, which lays out the
 * tabs and passes them this activity's state and callbacks.
 */
package app.applock.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.main.MainScreen
import com.appyhigh.applock.ui.home.HomeActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The home Scaffold's content (ScreenContentLambda2 kind 4): the tabs (MainScreen) inside the
 * Scaffold's padding, in the theme mode [themeMode] holds, with the activity's ad container; the
 * settings switches' actions go through [HomeActivity.showInterstitial]. [scope] is the
 * composition's scope the Scaffold remembered.
 */
class HomeContentLambda(
    private val activity: HomeActivity,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val viewModel: AppListViewModel,
    private val colorScheme: ColorScheme,
    private val themeMode: MutableState<*>,
) : (PaddingValues, Composer, Int) -> Unit {
    private val content: @Composable (PaddingValues) -> Unit = { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // themeMode must hold an Int when this runs, since its value is cast. showInterstitial
            // goes in as a bound reference, so the tabs call it on this very activity.
            MainScreen.Content(navController, viewModel, colorScheme, activity.adView, themeMode.value as Int, activity::showInterstitial, currentComposer, 0)
        }
    }

    /**
     * The cast lets the composer and flags be passed by hand, exactly as the Scaffold supplies
     * them.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(padding, composer, changed)
    }
}
