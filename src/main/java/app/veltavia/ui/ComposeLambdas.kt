/*
 * Holds the Wi-Fi screen's fixed composable pieces as properties of an object, so each lambda is
 * created once and the same instance is passed on every recomposition. All text comes from string
 * resources, so it follows the device language.
 */
package app.veltavia.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.QuestionMark
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.appyhigh.applock.R

/**
 * The Wi-Fi screen's fixed content lambdas, built once (as ComposableSingletons is for the
 * safe-location screen).
 */
object ComposeLambdas {
    /** The top-bar title. */
    val veltaViaTitleLambda: @Composable () -> Unit = { Text(text = stringResource(R.string.wifi_title)) }

    /** The help icon of the top bar (TopBarIconContent kind 1). */
    val helpIconLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.QuestionMark, contentDescription = stringResource(R.string.wifi_help_description))
    }

    /** The "+" of the add button. */
    val addIconLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.wifi_add))
    }

    /**
     * The help heading, styled with the theme's titleMedium so it stands out from the plain help
     * text.
     */
    val helpTitleLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.wifi_help_title), style = MaterialTheme.typography.titleMedium)
    }

    /**
     * The help body, in the default text style.
     */
    val helpTextLambda: @Composable () -> Unit = { Text(text = stringResource(R.string.wifi_help)) }
}
