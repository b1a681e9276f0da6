/*
 * Builds the Settings tab and its two row shapes. Content puts a top bar in a Scaffold and hands
 * the body to SettingsContent along with the scroll state, colours, context, view model, toggle
 * handler and theme mode. SettingsItem is a tappable row and SettingsToggleItem is a row with a
 * switch; both take an optional modifier and text style, falling back to Modifier and the theme's
 * bodyLarge.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.applock.ui.AppListViewModel

/** The Settings tab (the "settings" route, SettingsRouteContent). */
object SettingsScreen {
    /**
     * The settings screen in [mode] (THEME: 0 auto, 1 light, 2 dark). [onToggle] gets the
     * actions of the lock-after-sleep and fingerprint switches and decides when they run.
     */
    @Composable
    fun Content(viewModel: AppListViewModel, mode: Int, onToggle: (Any?) -> Unit) {
        val colorScheme = MaterialTheme.colorScheme
        val context = LocalContext.current
        // The scroll state is remembered here, above SettingsContent, so the scroll position
        // outlives recompositions of the body.
        val scrollState = rememberScrollState()
        // TopAppBarLambda is a function object, so it is cast to the composable lambda type the
        // topBar slot takes.
        Scaffold(topBar = TopAppBarLambda(colorScheme, 0) as @Composable () -> Unit) {
            // SettingsContent builds a lambda that is invoked at once with the Scaffold's inner
            // padding values.
            SettingsContent(scrollState, colorScheme, context, viewModel, onToggle, mode)(it)
        }
    }
}

/**
 * One settings row: its icon and title; a tap runs [onClick]. [titleStyle], when given, styles the
 * title.
 */
@Composable
fun SettingsItem(modifier: Modifier?, iconRes: Int, title: String, titleStyle: TextStyle?, onClick: () -> Unit) {
    // clickable comes before padding, so the whole row, including its 16 dp and 14 dp insets, is
    // the touch target.
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No content description, because the title beside the icon already names the row.
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(16.dp))
        Text(title, style = titleStyle ?: MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onBackground)
    }
}

/** A settings row with a switch showing [isChecked]; a tap on the row hands the new value on. */
@Composable
fun SettingsToggleItem(
    modifier: Modifier?,
    iconRes: Int,
    title: String,
    titleStyle: TextStyle?,
    isChecked: Boolean,
    onCheckedChange: (Any?) -> Unit,
) {
    // toggleable comes before padding, so a tap anywhere on the row calls onCheckedChange with the
    // negated isChecked, e.g. true while the switch shows off.
    Row(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .toggleable(value = isChecked, role = Role.Switch, onValueChange = onCheckedChange)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the title all the free width, which pushes the switch to the row's end.
        Text(
            title,
            modifier = Modifier.weight(1f),
            style = titleStyle ?: MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onBackground,
        )
        // onCheckedChange is null so the switch itself takes no input; the row's toggleable
        // handles taps. SwitchIconLambda is invoked directly with the current composer and 0 as
        // its changed flags.
        Switch(
            checked = isChecked,
            onCheckedChange = null,
            thumbContent = { SwitchIconLambda(isChecked).invoke(currentComposer, 0) },
        )
    }
}
