/*
 * Keeps one process-wide reference to the ad preferences and shows the usage access dialog.
 */
package prefs

import android.app.Activity
import android.app.AlertDialog
import android.content.SharedPreferences
import com.appyhigh.applock.R

object SharedPrefsHolder {
    /** The ad manager's "ad_config" preferences (AdDisplayManager.initAds). */
    var prefs: SharedPreferences? = null

    /**
     * The usage access dialog, shown when this app's own usage access page cannot be opened and
     * the list of all apps opens instead: [positive] runs on "Done", [negative] on "Cancel".
     */
    @JvmStatic
    fun showDialog(activity: Activity, positive: () -> Unit, negative: () -> Unit) {
        // Each button runs its lambda and closes the dialog; cancelling with back or an outside
        // tap runs neither lambda.
        AlertDialog.Builder(activity)
            .setTitle(R.string.usage_access_dialog_title)
            .setMessage(R.string.usage_access_dialog_text)
            .setPositiveButton(R.string.usage_access_dialog_done) { _, _ -> positive() }
            .setNegativeButton(R.string.usage_access_dialog_cancel) { _, _ -> negative() }
            .show()
    }
}
