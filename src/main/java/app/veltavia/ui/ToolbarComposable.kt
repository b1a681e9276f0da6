/*
 * Supplies the Wi-Fi screen's top-bar navigation icon as a plain (Composer, Int) function. invoke
 * passes the composer and the change flags to the stored composable lambda, which runs Content,
 * and Content picks what to draw by kind.
 */
package app.veltavia.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import com.appyhigh.applock.R
import com.appyhigh.applock.ui.wifi.VeltaViaActivity

/**
 * Content of the Wi-Fi screen's top bar; kind 0 (the only one): the back button, which leaves the
 * screen.
 */
class ToolbarComposable(
    private val activity: VeltaViaActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    // The compiled `() -> Unit` shape of a top bar's navigation icon slot.
    private val content: @Composable () -> Unit = { Content() }

    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(composer, changed)
    }

    @Composable
    fun Content() {
        // Any kind other than 0 draws nothing.
        when (kind) {
            // The back arrow ends the activity, so the previous screen shows again; its content
            // description comes from string resources.
            0 -> IconButton(onClick = { activity.finish() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.wifi_back))
            }
        }
    }
}
