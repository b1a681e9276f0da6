/*
 * Draws a three-tab Material 3 navigation bar whose highlighted tab comes from the current back
 * stack route rather than only from taps. The route is collected from the NavController, and an
 * effect keyed on it rewrites the shared tab state. That state holder, together with the tab index
 * 0, 1 or 2, goes to NavClickAction for each tab. The Home and Vault icons come from helper
 * builders, while Settings draws its indicator bar, icon and text inline.
 */
package app.lock.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.appyhigh.applock.R

@Composable
fun BottomBar(
    navController: NavController
) {
    // The holder itself is kept as well as the delegated var so it can be handed to
    // NavClickAction. "Home" stays selected until the first route effect runs.
    val currentTabState = remember { mutableStateOf("Home") }
    var currentTab by currentTabState // Track selected tab

    // Before the flow emits, the value is null, so the route is null and Home is selected.
    val currentNavEntry = navController.currentBackStackEntryFlow.collectAsState(initial = null)
    // Used as the LaunchedEffect key, so the tab is recomputed only when the route string changes,
    // not on every recomposition.
    val route = currentNavEntry.value?.destination?.route

    // Keep the selected tab in sync with the current destination
    LaunchedEffect(route) {
        // Any route other than "home", "vault" or "settings", including null, selects "Home". A
        // new route needs its own case here, or Home stays highlighted while it is shown.
        currentTab = when (currentNavEntry.value?.destination?.route) {
            "home" -> "Home"
            "vault" -> "Vault"
            "settings" -> "Settings"
            else -> "Home"
        }
    }

    // Both colours are read once per composition and shared by every tab's colours, icon tint and
    // text.
    val active = MaterialTheme.colorScheme.primary
    val inactive = MaterialTheme.colorScheme.onSurfaceVariant

    // Each item sets indicatorColor to Color.Unspecified. The Settings tab marks its selection
    // with its own bar above the icon.
    NavigationBar(
        modifier = Modifier.height(70.dp),
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
    ) {
        // HOME TAB
        val isHome = currentTab == "Home"
        // HomeTabItem returns a composable lambda that is invoked at once with (). Index 0
        // identifies this tab to NavClickAction.
        NavigationBarItem(
            selected = currentTab == "Home",
            onClick = NavClickAction(isHome, navController, currentTabState, 0),
            icon = { HomeTabItem(active, inactive, isHome)() },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = active,
                selectedTextColor = active,
                indicatorColor = Color.Unspecified,
                unselectedIconColor = inactive,
                unselectedTextColor = inactive
            )
        )

        // VAULT TAB
        val isVault = currentTab == "Vault"
        // Same pattern as Home, with index 1 and the VaultTabItem builder.
        NavigationBarItem(
            selected = currentTab == "Vault",
            onClick = NavClickAction(isVault, navController, currentTabState, 1),
            icon = { VaultTabItem(active, inactive, isVault)() },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = active,
                selectedTextColor = active,
                indicatorColor = Color.Unspecified,
                unselectedIconColor = inactive,
                unselectedTextColor = inactive
            )
        )

        // SETTINGS TAB
        val isSettings = currentTab == "Settings"
        // Index 2. The label is drawn inside the icon slot, so its colour is set explicitly there.
        NavigationBarItem(
            selected = currentTab == "Settings",
            onClick = NavClickAction(isSettings, navController, currentTabState, 2),
            icon = {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Indicator bar above the selected tab
                    if (isSettings) {
                        // A 46 by 4 dp bar with rounded bottom corners. clip comes before
                        // background so the fill takes the rounded shape.
                        Box(
                            modifier = Modifier
                                .width(46.dp)
                                .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
                                .height(4.dp)
                                .background(color = active),
                        )
                    }

                    // The gap is always 8 dp, but the bar only exists when selected, so the icon
                    // sits 4 dp lower on the selected tab.
                    Spacer(Modifier.height(8.dp))

                    // Both the drawable and the tint switch on selection.
                    Icon(
                        painter = painterResource(if (isSettings) R.drawable.settings_selected else R.drawable.settings_ic),
                        contentDescription = "Settings",
                        tint = if (isSettings) active else inactive
                    )
                    // Fixed 12 sp text at Medium weight with a 16 sp line height, coloured by
                    // selection.
                    Text(
                        text = "Settings",
                        color = if (isSettings) active else inactive,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 16.sp
                    )
                }
            },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = active,
                selectedTextColor = active,
                indicatorColor = Color.Unspecified,
                unselectedIconColor = inactive,
                unselectedTextColor = inactive
            )
        )
    }
}
