/*
 * Any kind but 10 does nothing; kind 10 casts target and arg, so anything but a PaywallViewModel
 * and a Package throws ClassCastException.
 */
package actions

import com.revenuecat.purchases.Package
import paywall.PaywallViewModel

/** Merged no-argument click callbacks; kind 10 makes the tapped paywall plan the selected one. */
class ActionLambda(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> (target as PaywallViewModel).selectedPackage.value = arg as Package
        }
    }
}
