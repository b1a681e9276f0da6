package app.lock.nav

import android.widget.FrameLayout
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavHostController
import app.applock.ui.AdViewModel
import app.main.MainScreen

/**
 * Holds every argument MainScreen.Content needs, so it can be run again later with a new composer.
 */
class MainScreenContent(
    val navController: NavHostController,
    val viewModel: AdViewModel,
    val colorScheme: ColorScheme,
    val adView: FrameLayout,
    val mode: Int,
    val content: (Any?) -> Unit,
    val changed: Int,
) : (Composer?, Int) -> Unit {
    private val screen: @Composable () -> Unit = {
        MainScreen.Content(navController, viewModel, colorScheme, adView, mode, content)
    }

    override fun invoke(
        composer: Composer?,
        flags: Int
    ) {
        // Sets bit 1 on the stored changed value, so the screen composes again. The flags given
        // to invoke are ignored.
        (screen as ComposableLambda).invoke(composer!!, changed or 1)
    }
}
