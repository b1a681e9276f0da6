/*
 * Adapts one call of the activity's PackageItem composable to a two-argument function that takes a
 * Composer, so the item's title, price, selection and click action can be stored and passed on as
 * a lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package paywall

import actions.ActionLambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.appyhigh.applock.ui.premium.PaywallActivity

class PackageItemLambda(
    @JvmField val activity: PaywallActivity,
    @JvmField val title: String,
    @JvmField val price: String,
    @JvmField val selected: Boolean,
    @JvmField val onClick: ActionLambda,
    @JvmField val changed: Int
) : (Any?, Any?) -> Any? {
    /**
     * The second argument is ignored, and the first must be a Composer or the cast throws
     * ClassCastException.
     */
    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        val composer =
            composerObject as Composer
        activity.PackageItem(
            title,
            price,
            selected,
            onClick,
            composer,
            updateChangedFlags(changed or 1)
        )
        return Unit
    }
}
