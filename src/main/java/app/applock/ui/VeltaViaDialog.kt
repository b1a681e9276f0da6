/*
 * Draws the help dialog's body inside a Dialog the caller owns. Its texts come from shared
 * composable lambdas, and its only action closes the dialog.
 */
package app.applock.ui

import android.app.Dialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.veltavia.ui.ComposeLambdas
import com.appyhigh.applock.R
import com.appyhigh.applock.ui.wifi.VeltaViaActivity

/**
 * The Wi-Fi screen's dialog (PermissionDialogContent kind 1), opened by its help icon: what a
 * trusted network does; "Dismiss" closes it.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun VeltaViaDialog(activity: VeltaViaActivity, colorScheme: ColorScheme, dialog: Dialog) {
    // The surface takes the passed scheme's surface color and the theme's large shape.
    Surface(color = colorScheme.surface, shape = MaterialTheme.shapes.large) {
        Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Title and text are invoked as composables here, so they take this column's 24 dp
            // padding and 12 dp spacing.
            ComposeLambdas.helpTitleLambda()
            ComposeLambdas.helpTextLambda()
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // The button only dismisses; nothing is stored or started.
                TextButton(onClick = { dialog.dismiss() }) { Text(stringResource(R.string.wifi_dismiss)) }
            }
        }
    }
}
