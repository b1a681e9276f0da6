// Stand-in for the ad wrapper SDK's preferences holder (not served here): AdDisplayManager.initAds
// hands it the SDK's SharedPreferences.
package prefs

import android.content.SharedPreferences

object SharedPrefsHolder {
    var prefs: SharedPreferences? = null
}
