// Stand-in for the ad wrapper SDK's remote ad config (not served here): no config is ever fetched,
// so there is no response, no per-key entry and no ad unit id for any key.
package config

import com.google.android.gms.ads.AdSize
import model.AdType

class AdConfigStore {
    var response: AdConfigResponse? = null
    val adMobs: Map<String, AdUnitConfig> = emptyMap()

    var colorHex: String? = null
    var colorHexDark: String? = null
    var textColor: String? = null
    var textColorDark: String? = null
    var bgColor: String? = null
    var bgColorDark: String? = null

    fun prepare() {}

    fun adUnitId(key: String): String = ""
    fun adType(key: String): AdType? = null
    fun adSize(key: String): AdSize = AdSize(320, 50)
    fun primaryAdUnitIds(key: String): List<String> = emptyList()
    fun secondaryAdUnitIds(key: String): List<String> = emptyList()
    fun primaryProvider(key: String): String = ""
    fun secondaryProvider(key: String): String = ""
    fun timeout(key: String): Int = 0
    fun retryCount(key: String): Int = 0
}

class AdConfigResponse(val app: AppAdConfig?)

class AppAdConfig(val enablePopup: Boolean?, val showAppAds: Boolean?)

class AdUnitConfig(
    val isActive: Boolean?,
    val size: String?,
    val color_hex: String?,
    val color_hex_dark: String?,
    val text_color: String?,
    val text_color_dark: String?,
    val bg_color: String?,
    val bg_color_dark: String?,
    val mediaHeight: Int?,
)
