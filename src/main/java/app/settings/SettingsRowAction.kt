/*
 * Turns a tap on a Settings row into an Intent and starts it from the given context. The kind
 * picks the target: an in-app screen by class, the paywall by class name, a mail composer, a share
 * chooser or the store's market link. The paywall is named by a string, so its class is resolved
 * only when the intent is started.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.appyhigh.applock.ui.changeIcon.ChangeIconActivity
import com.appyhigh.applock.ui.location.SafeLocationActivity
import com.appyhigh.applock.ui.lock.SetPatternActivity
import com.appyhigh.applock.ui.lock.SetPinActivity
import com.appyhigh.applock.ui.wifi.VeltaViaActivity

/**
 * The Settings rows' taps (SettingsContent); [kind] is the row. Rows that need an address the code
 * does not hold (privacy policy, terms of use) do nothing.
 */
class SettingsRowAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // when is used as a statement here, so a kind without a branch, e.g. 8, starts nothing and
        // raises no error.
        when (kind) {
            // Safe WiFis
            0 -> open(Intent(context, VeltaViaActivity::class.java))
            // Safe Locations
            13 -> open(Intent(context, SafeLocationActivity::class.java))
            // Intruder Selfie and Recovery/Backup: premium features, so the paywall.
            1, 3 -> open(Intent().setClassName(context, "com.appyhigh.applock.ui.premium.PaywallActivity"))
            2 -> open(Intent(context, ChangeIconActivity::class.java))
            // Suggest Improvements, Report an Issue: a mail with the row's name as its subject.
            4 -> open(mail("Suggest Improvements"))
            // The two mail rows differ only in subject, which is the row's own label.
            7 -> open(mail("Report an Issue"))
            // Share With Friends: the app's store page.
            5 -> open(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.packageName),
                    "Share With Friends",
                ),
            )
            // Rate Us
            6 -> open(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
            // Change Passcode
            10 -> open(Intent(context, SetPinActivity::class.java))
            // Change Pattern, Set Pattern
            11, 12 -> open(Intent(context, SetPatternActivity::class.java))
        }
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI is handled by mail apps, and with no recipient the
     * user fills in the address.
     */
    private fun mail(subject: String) = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, subject)

    private fun open(intent: Intent) {
        // Every branch starts through this one call on the given context, with no flags added.
        context.startActivity(intent)
    }
}
