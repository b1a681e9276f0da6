/*
 * Lays out the settings screen as a composable that is called with the scaffold's padding and
 * draws five background-coloured groups of rows inside one vertically scrolling column. Every row
 * hands its click or check change to a small action object built here: SettingsRowAction with the
 * context and a row number, PermissionActions for the theme row, and FingerprintToggleAction or
 * ScreenActions for the two toggles. The pattern, fingerprint and lock-after-sleep states are
 * collected from the view model during composition, so their changes redraw the rows. The theme
 * mode is a fixed constructor value read on each call.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.applock.ui.AppListViewModel
import com.appyhigh.applock.R

/**
 * Holds everything the layout needs, so a caller can keep one instance and call it like a function
 * with only the padding. themeMode is a plain Int here, not a flow, so the theme row changes only
 * when a new instance carries a new value.
 */
class SettingsContent(
    val scrollState: ScrollState,
    val colorScheme: ColorScheme,
    val context: Context,
    val viewModel: AppListViewModel,
    val onToggle: (Any?) -> Unit,
    val themeMode: Int
) {

    // paddingValues -> Column(modifier=..padding(paddingValues).verticalScroll.., ...)
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Padding comes before verticalScroll, so the insets stay fixed around the viewport and
        // only the content inside them scrolls. With the order swapped, the insets would scroll
        // away with the rows.
        val modifier = Modifier.fillMaxSize().padding(paddingValues).verticalScroll(scrollState)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Adds 8 dp above the first group, on top of that group's own 8 dp outer padding.
            Spacer(modifier = Modifier.height(8.dp))
            // The outer vertical padding of 8 dp sits outside background and leaves an uncoloured
            // gap between groups. The inner 4 dp sits inside the coloured area, above the first
            // row and below the last. The following groups repeat this chain, and the last one
            // adds extra bottom padding.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 8.dp).background(color = colorScheme.background, shape = RectangleShape).padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The integer picks the SettingsRowAction action. Every row on this screen uses a
                // different number from 0 to 13, so reusing one would give two rows the same
                // behaviour.
                SettingsItem(
                    modifier = null,
                    iconRes = R.drawable.ic_safe_wifi,
                    title = "Safe WiFis",
                    titleStyle = null,
                    onClick = SettingsRowAction(context, 0)
                )
                // Row 13 sits in this first group, so the row numbers do not follow screen order.
                SettingsItem(
                    modifier = null,
                    iconRes = R.drawable.mdi_map_marker,
                    title = "Safe Locations",
                    titleStyle = null,
                    onClick = SettingsRowAction(context, 13)
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 8.dp).background(color = colorScheme.background, shape = RectangleShape).padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The passcode row is always shown, unlike the pattern row below, which depends on
                // whether a pattern is set.
                SettingsItem(
                    modifier = null,
                    iconRes = R.drawable.ic_change_passcode,
                    title = "Change Passcode",
                    titleStyle = null,
                    onClick = SettingsRowAction(context, 10)
                )
                // Reading the flow through collectAsState makes this branch recompose when
                // isPatternSet changes, which swaps between row 11 and row 12. Both rows use the
                // same icon, so only the title and the action number tell them apart.
                if (viewModel.isPatternSet.collectAsState().value) {
                    SettingsItem(
                        modifier = null,
                        iconRes = R.drawable.ic_pattern,
                        title = "Change Pattern",
                        titleStyle = null,
                        onClick = SettingsRowAction(context, 11)
                    )
                } else {
                    SettingsItem(
                        modifier = null,
                        iconRes = R.drawable.ic_pattern,
                        title = "Set Pattern",
                        titleStyle = null,
                        onClick = SettingsRowAction(context, 12)
                    )
                }
                SettingsItem(
                    modifier = null,
                    iconRes = R.drawable.ic_intruder,
                    title = "Intruder Selfie",
                    titleStyle = null,
                    onClick = SettingsRowAction(context, 1)
                )
                // The toggle shows the flow's current value, and changes go to
                // FingerprintToggleAction together with the shared onToggle callback.
                SettingsToggleItem(
                    modifier = null,
                    iconRes = R.drawable.ic_fingerprint,
                    title = "Enable Fingerprint",
                    titleStyle = null,
                    isChecked = viewModel.isFingerprintEnabled.collectAsState().value,
                    onCheckedChange = FingerprintToggleAction(onToggle, context, viewModel, 0)
                )
                // ScreenActions kind 0 does not update the view model directly. It wraps the new
                // value in a ViewModelLaunchAction and passes that to onToggle, which
                // decides when to run it.
                SettingsToggleItem(
                    modifier = null,
                    iconRes = R.drawable.ic_lock_sleep,
                    title = "Lock after Sleep",
                    titleStyle = null,
                    isChecked = viewModel.isLockAfterSleepEnabled.collectAsState().value,
                    onCheckedChange = ScreenActions(0, onToggle, viewModel)
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 8.dp).background(color = colorScheme.background, shape = RectangleShape).padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only 1 and 2 get their own icon and title, and every other value, 0 included,
                // falls to Auto here. PermissionActions acts only on 0, 1 and 2, so a value such
                // as 3 shows Auto and its click does nothing.
                val themeModeIcon = if (themeMode == 1) { // Light
                    R.drawable.ic_theme_light
                } else if (themeMode == 2) { // Dark
                    R.drawable.ic_theme_dark
                } else { // Auto
                    R.drawable.ic_theme_auto
                }
                val themeModeTitle = if (themeMode == 1) { // Light
                    "Theme: Light"
                } else if (themeMode == 2) { // Dark
                    "Theme: Dark"
                } else { // Auto
                    "Theme: Auto"
                }
                // Clicking passes the current mode to PermissionActions, which moves one step
                // along the cycle. For example, themeMode 1 (Light) calls setThemeMode(2), and 2
                // (Dark) calls setThemeMode(0). The title shown here updates only once a caller
                // supplies the new themeMode.
                SettingsItem(
                    modifier = null,
                    iconRes = themeModeIcon,
                    title = themeModeTitle,
                    titleStyle = null,
                    onClick = PermissionActions(themeMode, viewModel)
                )
                SettingsItem(
                    modifier = null,
                    iconRes = R.drawable.ic_change_icon,
                    title = "Change App Icon",
                    titleStyle = null,
                    onClick = SettingsRowAction(context, 2)
                )
                SettingsItem(
                    modifier = null,
                    iconRes = R.drawable.ic_backup,
                    title = "Recovery/Backup",
                    titleStyle = null,
                    onClick = SettingsRowAction(context, 3)
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 8.dp).background(color = colorScheme.background, shape = RectangleShape).padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // These three rows pass only the context and their numbers 4 to 6, and this group
                // reads no view model state.
                SettingsItem(
                    modifier = null,
                    iconRes = R.drawable.ic_suggest,
                    title = "Suggest Improvements",
                    titleStyle = null,
                    onClick = SettingsRowAction(context, 4)
                )
                SettingsItem(
                    modifier = null,
                    iconRes = R.drawable.ic_share,
                    title = "Share With Friends",
                    titleStyle = null,
                    onClick = SettingsRowAction(context, 5)
                )
                SettingsItem(
                    modifier = null,
                    iconRes = R.drawable.ic_rate,
                    title = "Rate Us",
                    titleStyle = null,
                    onClick = SettingsRowAction(context, 6)
                )
            }
            // The added bottom padding of 16 dp comes before background, so it is empty space
            // under the last group rather than extra coloured area.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 8.dp).padding(bottom = 16.dp).background(color = colorScheme.background, shape = RectangleShape).padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Rows 7 to 9 follow the same pattern and read no view model state.
                SettingsItem(
                    modifier = null,
                    iconRes = R.drawable.ic_report,
                    title = "Report an Issue",
                    titleStyle = null,
                    onClick = SettingsRowAction(context, 7)
                )
                SettingsItem(
                    modifier = null,
                    iconRes = R.drawable.ic_privacy,
                    title = "Privacy Policy",
                    titleStyle = null,
                    onClick = SettingsRowAction(context, 8)
                )
                SettingsItem(
                    modifier = null,
                    iconRes = R.drawable.ic_terms,
                    title = "Terms of Use",
                    titleStyle = null,
                    onClick = SettingsRowAction(context, 9)
                )
            }
        }
    }
}
