@file:OptIn(ExperimentalMaterial3Api::class)

package app.applock.ads

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldKt
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaKt
import app.onboarding.PermissionContent
import app.safelocation.ui.ComposableSingletons
import app.safelocation.ui.SafeLocationIconLambda
import app.safelocation.ui.TopBarIconContent
import app.veltavia.ui.ComposeLambdas
import app.veltavia.ui.ToolbarComposable
import androidx.compose.ui.unit.dp
import app.settings.ActivityAction
import com.appyhigh.applock.ui.changeIcon.ChangeIconActivity
import com.appyhigh.applock.ui.location.SafeLocationActivity
import com.appyhigh.applock.ui.onboarding.PermissionActivity
import com.appyhigh.applock.ui.premium.PaywallActivity
import com.appyhigh.applock.ui.wifi.VeltaViaActivity
import kotlin.jvm.internal.Ref
import paywall.PaywallModel

/**
 * Composable content used by several activities, selected by [kind]:
 * `0` = ChangeIcon icon list, `1` = SafeLocation top bar, `2` = Permission scaffold,
 * `3` = Paywall screen, anything else = VeltaVia top bar.
 */
class ActivityTopBarContent(
    val activity: ComponentActivity,
    val state: Any?,
    val kind: Int,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: leave the group as it is.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The type of [state] depends on [kind], and each branch casts it. A state that doesn't
        // match its kind throws `ClassCastException` during composition.
        when (kind) {
            0 -> {
                // The ref is read on each composition, so the icon shown is whatever the ref holds
                // at that moment.
                val icon = (state as Ref.ObjectRef<*>).element as AppIcon
                val changeIcon = activity as ChangeIconActivity
                changeIcon.IconSelector(icon, ActivityAction(changeIcon, 3), composer, 512)
            }
            1 -> {
                // Bar colours are taken from the current `MaterialTheme` colour scheme, not fixed
                // values.
                val colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp))
                val title = ComposableSingletons.safeLocationsTitleLambda
                // Each composable lambda key is a constant tied to this call site. Reusing one key
                // at another site would mix up their remembered state.
                val navigationIcon = rememberComposableLambda(
                    598969082,
                    true,
                    SafeLocationIconLambda(activity as SafeLocationActivity, 0),
                )
                TopAppBar(
                    { title(currentComposer, 0) },
                    navigationIcon = { navigationIcon(currentComposer, 0) },
                    actions = { with(TopBarIconContent(0, state as MutableState<Boolean>)) { Content() } },
                    colors = colors,
                )
            }
            // Only the content slot is supplied; the other scaffold slots keep their defaults.
            2 -> ScaffoldKt.a(
                null,
                null,
                null,
                null,
                null,
                0,
                0L,
                0L,
                null,
                ComposableLambdaKt.c(
                    806852144,
                    PermissionContent(activity as PermissionActivity, state as Context),
                    composer,
                ),
                composer,
                805306368,
                511,
            )
            // Here [state] must be a `PaywallModel`.
            3 -> (activity as PaywallActivity).PaywallScreen(state as PaywallModel, composer, 64)
            else -> {
                val colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp))
                val title = ComposeLambdas.veltaViaTitleLambda
                val navigationIcon: @Composable () -> Unit = {
                    ToolbarComposable(activity as VeltaViaActivity, 0).Content()
                }
                TopAppBar(
                    title,
                    navigationIcon = navigationIcon,
                    actions = { with(TopBarIconContent(1, state as MutableState<Boolean>)) { Content() } },
                    colors = colors,
                )
            }
        }
    }
}
