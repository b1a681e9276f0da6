/*
 * Adapts the activity's composables to a two-argument function that takes a Composer, so one class
 * can stand for either screen: mode 0 draws PaywallScreen and any other mode draws PackageList,
 * both with the stored view model and changed flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package paywall

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.appyhigh.applock.ui.premium.PaywallActivity

class PaywallScreenLambda(
    @JvmField val activity: PaywallActivity,
    @JvmField val viewModel: PaywallViewModel,
    @JvmField val changed: Int,
    @JvmField val mode: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        // The second argument is ignored, and the first must be a Composer or the cast throws
        // ClassCastException.
        val composer =
            composerObject as Composer
        when (mode) {
            0 -> activity.PaywallScreen(
                viewModel,
                composer,
                updateChangedFlags(changed or 1)
            )

            else -> activity.PackageList(
                viewModel,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
        return Unit
    }
}
