package paywall

import U4.z0_2

import actions.ActionLambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

import com.appyhigh.applock.ui.premium.PaywallActivity
import com.google.android.gms.internal.measurement.V_2
import com.revenuecat.purchases.Package

import composeutil.ComposeHelpers

import theme.Dimens

/**
 * Column that holds one PackageItem for each package currently in packagesState.
 */
class PackageListLambda(
    @JvmField val viewModel: FilesComponent,
    @JvmField val packagesState: MutableState<List<Package>>,
    @JvmField val activity: PaywallActivity
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // Only the second argument is used, and it must be a Composer.
        val composer =
            o1 as Composer
        val arrangement = Arrangement.h(Dimens.spacing, Alignment.Companion.k)
        val companion =
            Modifier.Companion.b
        val policy = ColumnKt.a(arrangement, Alignment.Companion.m, composer, 0)
        val keyHash = composer.G()
        val localMap = composer.o()
        val modifier = ComposedModifierKt.c(composer, companion)
        val factory = ComposeUiNode.Companion.b
        if (composer.j() == null) {
            ComposablesKt.a()
        }
        composer.C()
        if (composer.e()) {
            composer.B(factory)
        } else {
            composer.p()
        }
        Updater.b(ComposeUiNode.Companion.g, composer, policy)
        Updater.b(ComposeUiNode.Companion.f, composer, localMap)
        val setKeyHash = ComposeUiNode.Companion.j
        if (composer.e() || composer.w() != keyHash) {
            ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater.b(ComposeUiNode.Companion.d, composer, modifier)
        // The cast throws ClassCastException if viewModel is not a V_2. Reading the selection here
        // lets the list follow it as state.
        val selectedPackage =
            SnapshotStateKt.b((viewModel as V_2).d as z0_2, composer, 8)
        // This L call and the F call after the loop enclose every PackageItem emitted.
        composer.L(558709329)
        // An empty package list leaves the column empty.
        for (rcPackage in packagesState.value) {
            activity.PackageItem(
                rcPackage.product.title,
                rcPackage.product.price.formatted,
                rcPackage == selectedPackage.value,
                ActionLambda(10, viewModel, rcPackage),
                composer,
                32768
            )
        }
        composer.F()
        composer.r()
        return Unit
    }
}
