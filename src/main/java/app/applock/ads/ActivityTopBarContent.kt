/*
 * Renders one of several activity screens from a single Compose function object, choosing the
 * branch by kind. The invoke method first tries to skip recomposition, then casts the activity and
 * the untyped state to the types that branch needs. The caller must pair each kind with a matching
 * activity and state, or the casts throw ClassCastException. Kind 1 and the fallback kind build
 * the same TopAppBar: a title, a navigation icon wrapped with composableLambda, and actions driven
 * by a MutableState<Boolean>. Kinds 0 and 3 hand the composer straight to a composable function on
 * the host activity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.applock.ads

import android.content.Context
import androidx.activity.ComponentActivity

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import app.onboarding.PermissionContent
import app.safelocation.ui.ComposableSingletons
import app.safelocation.ui.SafeLocationIconLambda
import app.safelocation.ui.TopBarIconContent
import app.ui.compose
import app.veltavia.ui.ComposeLambdas
import app.veltavia.ui.ToolbarComposable
import app.settings.ActivityAction
import com.appyhigh.applock.ui.changeIcon.ChangeIconActivity
import com.appyhigh.applock.ui.location.SafeLocationActivity
import com.appyhigh.applock.ui.onboarding.PermissionActivity
import com.appyhigh.applock.ui.premium.PaywallActivity
import com.appyhigh.applock.ui.wifi.VeltaViaActivity
import kotlin.jvm.internal.Ref
import paywall.PaywallViewModel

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

    /**
     * Compose calls this with the current composer and a changed bitmask. The body emits into that
     * composer directly, so every branch passes the composer on instead of opening its own scope.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: leave the group as it is.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> {
                // The state is a Ref.ObjectRef holder, such as the one LoadIconIndex fills, and
                // its element must already hold an AppIcon. A holder that is still empty fails
                // this cast.
                val icon = (state as Ref.ObjectRef<*>).element as AppIcon
                val changeIcon = activity as ChangeIconActivity
                // ActivityAction wraps the same activity and serves as the selection callback
                // passed to the activity's IconSelector.
                changeIcon.IconSelector(icon, ActivityAction(changeIcon, 3), composer, 512)
            }
            1 -> {
                val title = ComposableSingletons.safeLocationsTitleLambda
                // composableLambda keeps the navigation icon as a tracked, restartable lambda
                // under a fixed key, so it keeps its identity across recompositions.
                val navigationIcon = composableLambda(
                    composer,
                    598969082,
                    true,
                    SafeLocationIconLambda(activity as SafeLocationActivity, 0),
                )
                // The actions read and write the shared MutableState<Boolean> that is passed in as
                // state. Variant 0 here and variant 1 in the fallback branch pick the
                // TopBarIconContent behaviour.
                val actions = composableLambda(composer, 384640931, true, TopBarIconContent(state as MutableState<Boolean>, 0))
                // compose runs the block against this composer, so TopAppBar becomes part of the
                // current group.
                composer.compose {
                    TopAppBar(
                        title as @Composable () -> Unit,
                        navigationIcon = navigationIcon as @Composable () -> Unit,
                        actions = { actions.invoke(this, currentComposer, 0) },
                        colors = TopAppBarDefaults.topAppBarColors(MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp)),
                    )
                }
            }
            2 -> composer.compose {
                // PermissionContent is built from the activity and the state, cast to Context, and
                // then invoked with the padding values that Scaffold supplies.
                Scaffold { PermissionContent(activity as PermissionActivity, state as Context)(it) }
            }
            // Here [state] must be a `PaywallViewModel`.
            3 -> (activity as PaywallActivity).PaywallScreen(state as PaywallViewModel, composer, 64)
            else -> {
                // This title lambda is passed uncast, unlike the title in kind 1.
                val title = ComposeLambdas.veltaViaTitleLambda
                val navigationIcon = composableLambda(
                    composer,
                    -602338182,
                    true,
                    ToolbarComposable(activity as VeltaViaActivity, 0),
                )
                val actions = composableLambda(composer, 1856085667, true, TopBarIconContent(state as MutableState<Boolean>, 1))
                composer.compose {
                    TopAppBar(
                        title,
                        navigationIcon = navigationIcon as @Composable () -> Unit,
                        actions = { actions.invoke(this, currentComposer, 0) },
                        colors = TopAppBarDefaults.topAppBarColors(MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp)),
                    )
                }
            }
        }
    }
}
