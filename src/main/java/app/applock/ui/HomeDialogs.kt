/*
 * Builds the bodies of the home screen's dialogs and two small top-bar pieces. Each dialog body
 * draws inside a Dialog it is given and closes that Dialog before running its action, so the
 * action can start another screen or store an answer without the dialog still showing.
 * AppNameTitle has the same shape as HomeContentLambda: a composable lambda made once, plus an
 * invoke that passes the caller's composer and flags to it.
 */
package app.applock.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.appyhigh.applock.R
import com.appyhigh.applock.ui.home.HomeActivity

/**
 * The usage access dialog (PermissionDialogContent kind 0): the app list can lock apps only with
 * usage access. "Grant Permission" opens its settings page; "No" leaves it off
 * (PermissionClickAction kind 1).
 */
@Composable
fun PermissionDialog(activity: AppCompatActivity, colorScheme: ColorScheme, dialog: Dialog) {
    // The surface takes the scheme's surface color and the texts use onSurface, so the dialog
    // follows the scheme the caller passes in.
    Surface(color = colorScheme.surface, shape = MaterialTheme.shapes.large) {
        Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Permission Required", style = MaterialTheme.typography.titleLarge, color = colorScheme.onSurface)
            Text(
                "App Lock needs usage access to see which app is opened, so that it can lock the apps you choose.",
                color = colorScheme.onSurface,
            )
            // The buttons sit at the row's end, the declining one first.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // "No" dismisses first, then runs the action on the activity's permissionGranted;
                // the cast means this dialog works only when shown from a HomeActivity.
                TextButton(
                    onClick = {
                        dialog.dismiss()
                        PermissionClickAction((activity as HomeActivity).permissionGranted, activity)()
                    },
                    content = { (ScreenComposables.noButtonLabel as ComposableLambda).invoke(this, currentComposer, 0) },
                )
                // The dialog is dismissed before the settings page starts, and the package: data
                // names this app's own package in the settings Intent.
                Button(
                    onClick = {
                        dialog.dismiss()
                        activity.startActivity(
                            Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, Uri.parse("package:" + activity.packageName)),
                        )
                    },
                    content = { (GrantButtonLabel.grantButtonLabel as ComposableLambda).invoke(this, currentComposer, 0) },
                )
            }
        }
    }
}

/**
 * The body of a home dialog; kind 1, the only one used, is the rating prompt. Both answers close
 * it through DismissDialogAction, which stores the answer (1 yes, -1 no) where the prompt's state
 * is read from, so it is not asked again; "Yes" then runs [onDismiss].
 */
@Suppress("UNUSED_PARAMETER")
fun DialogBodyContent(
    activity: Activity,
    dialog: Dialog,
    viewModel: AppListViewModel,
    onDismiss: () -> Unit,
    kind: Int,
): @Composable () -> Unit = {
    Surface(shape = MaterialTheme.shapes.large) {
        Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Enjoying App Lock?", style = MaterialTheme.typography.titleLarge)
            Text("Would you rate us on the Play Store?")
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // "No" stores -1 with an empty callback, so declining only closes the prompt and
                // records the answer.
                TextButton(
                    onClick = { DismissDialogAction(dialog, viewModel, {}, -1f)() },
                    content = { (ScreenComposables.noButtonLabel as ComposableLambda).invoke(this, currentComposer, 0) },
                )
                Button(
                    onClick = { DismissDialogAction(dialog, viewModel, onDismiss, 1f)() },
                    content = { (ScreenComposables.yesButtonLabel as ComposableLambda).invoke(this, currentComposer, 0) },
                )
            }
        }
    }
}

/** The title of the home top bar (TopBarContent): the app's name in [color]. */
class AppNameTitle(private val activity: Activity, private val color: Long) : (Composer, Int) -> Unit {
    /**
     * The Long is read as the bits a Color packs, so callers pass a Color's value, not an ARGB
     * int.
     */
    private val content: @Composable () -> Unit = {
        Text(activity.getString(R.string.app_name), color = Color(color.toULong()))
    }

    /**
     * Passes the caller's composer and flags straight to the lambda, which reads the app name from
     * the activity's resources on each composition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(composer, changed)
    }
}

/** The crown drawn in front of "Pro" (ProTitleBar), in [color]. */
fun CrownIconContent(color: Color): @Composable (String) -> Unit = {
    Icon(painterResource(R.drawable.ic_crown), contentDescription = null, tint = color)
}
