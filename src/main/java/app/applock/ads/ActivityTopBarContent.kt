package app.applock.ads

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldKt
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import app.onboarding.PermissionContent
import app.safelocation.ui.ComposableSingletons
import app.safelocation.ui.SafeLocationIconLambda
import app.safelocation.ui.TopBarIconContent
import app.veltavia.ui.ComposeLambdas
import app.veltavia.ui.ToolbarComposable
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
                val colors = TopAppBarDefaults.b(ColorSchemeKt.g(MaterialTheme.a(composer), 3), composer)
                val title = ComposableSingletons.safeLocationsTitleLambda
                // Each composable lambda key is a constant tied to this call site. Reusing one key
                // at another site would mix up their remembered state.
                val navigationIcon = ComposableLambdaKt.c(
                    598969082,
                    SafeLocationIconLambda(activity as SafeLocationActivity, 0),
                    composer,
                )
                AppBarKt.a(
                    title,
                    null,
                    navigationIcon,
                    ComposableLambdaKt.c(384640931, TopBarIconContent(state as MutableState<Boolean>, 0), composer),
                    0.0f,
                    null,
                    colors,
                    null,
                    composer,
                    3462,
                    178,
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
                val colors = TopAppBarDefaults.b(ColorSchemeKt.g(MaterialTheme.a(composer), 3), composer)
                val title = ComposeLambdas.veltaViaTitleLambda
                val navigationIcon = ComposableLambdaKt.c(
                    -602338182,
                    ToolbarComposable(activity as VeltaViaActivity, 0),
                    composer,
                )
                AppBarKt.a(
                    title,
                    null,
                    navigationIcon,
                    ComposableLambdaKt.c(1856085667, TopBarIconContent(state as MutableState<Boolean>, 1), composer),
                    0.0f,
                    null,
                    colors,
                    null,
                    composer,
                    3462,
                    178,
                )
            }
        }
    }
}
