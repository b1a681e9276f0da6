/*
 * Turns a string key into an on-screen or cached ad, using per-key settings read from a shared
 * AdConfigStore. initAds sets the initialized flag once both pending flags are set, and loadAd
 * refuses to work until that has happened. loadAd checks the key's unit id and active state, then
 * picks a loader by the configured AdType and hands it the unit ids, providers, timeout and
 * styling for that key. showAd is a lighter preload path for native and banner keys that skips the
 * request when AdCache already holds an ad for the key. Every failure in loadAd goes through
 * reportError and the logger before returning.
 */
package app.ads.manager

import loaders.ActivityAdLoader
import loaders.ActivityAdTask
import loaders.AdMobListener
import loaders.BannerAdLoader
import loaders.InterstitialCallback
import loaders.InterstitialLoader
import loaders.ListAdLoader
import loaders.MaxBannerListener
import loaders.MaxNativeListener
import loaders.NativeAdLoadListener
import loaders.NativeAdLoader
import loaders.WaterfallCallback
import loaders.WaterfallLoader
import model.AdType
import model.NativeAdSize
import config.AdConfigStore
import config.AdLogger
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import prefs.SharedPrefsHolder
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.appyhigh.applock.App
import com.appyhigh.applock.R
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.pattern.PatternUnlockListener
import adcallback.ErrorCallback
import listener.ErrorListener

/**
 * Singleton, so the config store and flags below are shared by every caller in the process.
 */
object AdDisplayManager {

    /**
     * Set only by initAds and read by loadAd; showAd does not check it.
     */
    var initialized: Boolean = false

    /**
     * One store for the life of the process; each entry point calls prepare() on it before reading
     * per-key values.
     */
    val adConfig: AdConfigStore = AdConfigStore()

    var loadingDialog: Dialog? = null

    /**
     * initAds does anything only while both of these are true, and it clears both, so a repeated
     * call is a no-op until something sets them again.
     */
    var initPending: Boolean = false
    var configReady: Boolean = false

    /**
     * Attaches preferences, prepares the config and reports the popup setting to the listener; if
     * either pending flag is false nothing happens, including no callback to the listener.
     */
    @Suppress("unused")
    fun initAds(application: App, listener: PatternUnlockListener) {
        if (initPending && configReady) {
            initPending = false
            configReady = false
            // Set before prepare() runs, so initialized is true even if the later steps find no
            // response.
            initialized = true

            AdLogger.logInfo(application.getString(R.string.init_start))

            // Preferences come from the private "ad_config" file of the application context and
            // are stored in the shared holder.
            SharedPrefsHolder.prefs = application.applicationContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE)

            adConfig.prepare()

            // Any missing link in the chain (no response, no app block, no enablePopup) gives
            // false, so the listener is told not to show the video ad.
            val showVideoAd = adConfig.response?.app?.enablePopup ?: false
            listener.onAdsInitialized(showVideoAd)

            AdLogger.logInfo(application.getString(R.string.init_end))
        }
    }

    /**
     * Defaults to active when nothing says otherwise. With no response at all it returns true.
     * With a response, it needs app.showAppAds (missing counts as true) and the key's isActive
     * (missing key counts as true). Example: response present, showAppAds true, entry for the key
     * with isActive false gives true && false = false.
     */
    fun isAdActive(key: String): Boolean {
        // Elvis binds tighter than &&, so this reads as (showAppAds ?: true) && (per-key check ?:
        // true).
        return adConfig.response?.app?.showAppAds ?: true &&
                (adConfig.response?.let { adConfig.adMobs[key]?.isActive } ?: true)
    }

    /**
     * Loads an ad for key into the given layout or activity. The guards run in a fixed order:
     * initialization, non-blank unit id, active state, then the type-specific needs (lifecycle and
     * layout for banner and native, activity for interstitial and activity types). The first
     * failing guard reports one message through both optional callbacks, logs it and returns
     * without loading.
     */
    fun loadAd(
        context: Context,
        activity: Activity? = null,
        key: String,
        enabledDarkMode: Boolean,
        autoRefresh: Boolean = true,
        withoutLayout: Boolean = false,
        showCloseButton: Boolean = false,
        lifecycle: Lifecycle? = null,
        frameLayout: FrameLayout? = null,
        errorCallback: ErrorCallback? = null,
        errorListener: ErrorListener? = null,
    ) {
        // Checked before anything reads adConfig; without initAds having run, no config is
        // prepared and no loader is created.
        if (!initialized) {
            val errorMessage = context.getString(R.string.error_no_initialization)
            reportError(errorCallback, errorListener, errorMessage)
            AdLogger.logError(errorMessage)
            return
        }

        // Refreshed on every call so the per-key lookups below see the current config.
        adConfig.prepare()

        val adUnitId = adConfig.adUnitId(key)
        // The message carries the key and the empty unit id so the log shows which key lacked an
        // id.
        if (adUnitId.isBlank()) {
            val errorMessage = key + " ==== " + adUnitId +
                    " ==== " + context.getString(R.string.error_no_ad_unit_id)
            reportError(errorCallback, errorListener, errorMessage)
            AdLogger.logError(errorMessage)
            return
        }

        // Checked after the unit id, so a key with no id reports the missing id even when ads are
        // switched off.
        if (!isAdActive(key)) {
            val errorMessage = context.getString(R.string.error_ads_inactive)
            reportError(errorCallback, errorListener, errorMessage)
            AdLogger.logError(errorMessage)
            return
        }

        val adType = adConfig.adType(key)

        // Null when there is no response, so every adMap lookup below falls through to the
        // store-wide defaults instead.
        val adMap = if (adConfig.response != null) adConfig.adMobs else null
        when (adType) {
            AdType.BANNER -> {
                // Banner loading is tied to a lifecycle and a container, so both must be supplied
                // before a loader is created.
                if (lifecycle == null) {
                    val errorMessage = key + " ==== " + adUnitId +
                            " ==== " + context.getString(R.string.error_no_lifecycle)
                    reportError(errorCallback, errorListener, errorMessage)
                    AdLogger.logError(errorMessage)
                    return
                }
                if (frameLayout == null) {
                    val errorMessage = key + " ==== " + adUnitId +
                            " ==== " + context.getString(R.string.error_no_layout)
                    reportError(errorCallback, errorListener, errorMessage)
                    AdLogger.logError(errorMessage)
                    return
                }

                // A new loader per call; the two nulls and false are passed as-is, and autoRefresh
                // and showCloseButton come straight from the caller.
                val bannerAdLoader = BannerAdLoader()
                bannerAdLoader.loadAd(
                    context,
                    lifecycle,
                    frameLayout,
                    key,
                    adConfig.adSize(key),
                    adUnitId,
                    adConfig.primaryAdUnitIds(key),
                    adConfig.secondaryAdUnitIds(key),
                    adConfig.primaryProvider(key),
                    adConfig.secondaryProvider(key),
                    adConfig.timeout(key),
                    adConfig.retryCount(key),
                    null,
                    null,
                    false,
                    autoRefresh,
                    showCloseButton
                )
            }
            AdType.NATIVE -> {
                if (lifecycle == null) {
                    val errorMessage = key + " ==== " + adUnitId +
                            " ==== " + context.getString(R.string.error_no_lifecycle)
                    reportError(errorCallback, errorListener, errorMessage)
                    AdLogger.logError(errorMessage)
                    return
                }
                // A null layout is allowed only when the caller asked for a layout-less native ad.
                if (frameLayout == null && withoutLayout.not()) {
                    val errorMessage = key + " ==== " + adUnitId +
                            " ==== " + context.getString(R.string.error_no_layout)
                    reportError(errorCallback, errorListener, errorMessage)
                    AdLogger.logError(errorMessage)
                    return
                }

                val nativeAdLoader = NativeAdLoader()

                // The configured size is matched exactly against the lowercase names, so "small"
                // gives SMALL while a value in any other case, an unknown value or a missing entry
                // gives DEFAULT.
                val size = run {
                    val configuredSize = adMap?.get(key)?.size
                    when (configuredSize) {
                        null -> NativeAdSize.DEFAULT
                        "SMALL".lowercase() -> NativeAdSize.SMALL
                        "MEDIUM".lowercase() -> NativeAdSize.MEDIUM
                        "BIGV1".lowercase() -> NativeAdSize.BIGV1
                        "BIGV2".lowercase() -> NativeAdSize.BIGV2
                        "BIGV3".lowercase() -> NativeAdSize.BIGV3
                        "GRID_AD".lowercase() -> NativeAdSize.GRID_AD
                        else -> NativeAdSize.DEFAULT
                    }
                }

                val primaryAdUnitIds = adConfig.primaryAdUnitIds(key)
                val secondaryAdUnitIds = adConfig.secondaryAdUnitIds(key)

                val primaryAdNetwork = adConfig.primaryProvider(key)
                val secondaryAdNetwork = adConfig.secondaryProvider(key)

                val timeOut = adConfig.timeout(key)
                val retryCount = adConfig.retryCount(key)

                // Dark mode off: the inner expression is null, so the result is the key's
                // color_hex, else the store's colorHex. Dark mode on: the key's color_hex_dark,
                // else the store's colorHexDark, and only if both are null does it drop back to
                // the light values. Example: dark mode on, key has no color_hex_dark, store
                // colorHexDark "#000000" gives "#000000".
                val colorHexdark = (
                        if (enabledDarkMode.not()) null
                        else adMap?.get(key)?.color_hex_dark
                            ?: adConfig.colorHexDark
                        )
                        ?: adMap?.get(key)?.color_hex
                        ?: adConfig.colorHex

                // Same fallback order as the background hex above, using the text color fields.
                val textColorDark = (
                        if (enabledDarkMode.not()) null
                        else adMap?.get(key)?.text_color_dark
                            ?: adConfig.textColorDark
                        )
                        ?: adMap?.get(key)?.text_color
                        ?: adConfig.textColor

                // The else branch is (null ?: bg_button_light), so the result is the dark drawable
                // in dark mode and the light drawable otherwise, never null.
                val buttonBackground = if (enabledDarkMode) R.drawable.bg_button_dark
                else null
                    ?: R.drawable.bg_button_light

                // Same chain again for the background color, dark pair first when dark mode is on.
                val backgroundDark = (
                        if (enabledDarkMode.not()) null
                        else adMap?.get(key)?.bg_color_dark
                            ?: adConfig.bgColorDark
                        )
                        ?: adMap?.get(key)?.bg_color
                        ?: adConfig.bgColor

                // Falls back to 300 when there is no response, no entry for the key, or no
                // mediaHeight on it.
                val mediaHeight = adMap?.get(key)?.mediaHeight ?: 300

                // The error listener is passed through to the native loader, and withoutLayout
                // tells it whether frameLayout may be null.
                nativeAdLoader.loadAd(
                    context,
                    lifecycle,
                    frameLayout,
                    key,
                    size,
                    adUnitId,
                    primaryAdUnitIds,
                    secondaryAdUnitIds,
                    primaryAdNetwork,
                    secondaryAdNetwork,
                    timeOut,
                    retryCount,
                    colorHexdark,
                    textColorDark,
                    buttonBackground,
                    backgroundDark,
                    null,
                    null,
                    errorListener,
                    false,
                    withoutLayout,
                    1,
                    mediaHeight,
                    autoRefresh,
                    showCloseButton
                )
            }
            AdType.INTERSTITIAL -> {
                // This branch needs an Activity to show from; a plain context is not enough.
                if (activity == null) {
                    val errorMessage =  key + " ==== " + adUnitId +
                            " ==== " + context.getString(R.string.error_no_activity)
                    reportError(errorCallback, errorListener, errorMessage)
                    AdLogger.logError(errorMessage)
                    return
                }

                val interstitialLoader = InterstitialLoader()

                val primaryAdUnitIds = adConfig.primaryAdUnitIds(key)
                val secondaryAdUnitIds = adConfig.secondaryAdUnitIds(key)

                val primaryAdNetwork = adConfig.primaryProvider(key)
                val secondaryAdNetwork = adConfig.secondaryProvider(key)

                val timeOut = adConfig.timeout(key)

                // InterstitialCallback is handed to runOnUiThread as a Runnable, so the loading it
                // starts runs on the main thread; unlike the banner and native branches, no retry
                // count is read.
                activity.runOnUiThread(
                    InterstitialCallback(
                        primaryAdUnitIds,
                        interstitialLoader,
                        primaryAdNetwork,
                        secondaryAdUnitIds,
                        secondaryAdNetwork,
                        adUnitId,
                        timeOut,
                        key,
                        activity,
                        errorCallback
                    )
                )
            }
            AdType.LIST -> {
                AdLogger.logError(
                    key + " ==== " + adUnitId + " ==== " + context.getString(R.string.ad_list_not_provided)
                )

                // ListAdLoader keeps adUnitIds and adProviders as parallel lists, so every add to
                // one is matched by an add to the other at the same position.
                val listAdLoader = ListAdLoader()

                val primaryAdUnitIds = adConfig.primaryAdUnitIds(key)
                val secondaryAdUnitIds = adConfig.secondaryAdUnitIds(key)

                val primaryAdNetwork = adConfig.primaryProvider(key)
                val secondaryAdNetwork = adConfig.secondaryProvider(key)

                val timeOut = adConfig.timeout(key)

                // Primary ids first, then secondary ids, then the main AdMob unit as the last fallback
                for (id in primaryAdUnitIds) {
                    listAdLoader.adUnitIds.add(id)
                    listAdLoader.adProviders.add(primaryAdNetwork)
                }
                for (id in secondaryAdUnitIds) {
                    listAdLoader.adUnitIds.add(id)
                    listAdLoader.adProviders.add(secondaryAdNetwork)
                }
                // Example: two primary ids and one secondary id give four entries, with the main
                // unit at index 3 paired with "admob". The main unit is always appended, so the
                // list is never empty.
                listAdLoader.adUnitIds.add(adUnitId)
                listAdLoader.adProviders.add("ADMOB".lowercase())

                // The timeout is passed twice as a Long; the loader keeps the callback in timer
                // and the same object is handed to its first loadAd call.
                listAdLoader.timer = WaterfallCallback(
                    key, listAdLoader, context, timeOut.toLong(), timeOut.toLong(), 0
                )
                // Loading starts at the entry at currentIndex of the list built above.
                listAdLoader.loadAd(
                    listAdLoader.timer,
                    context,
                    key,
                    listAdLoader.adUnitIds[listAdLoader.currentIndex]
                )
            }
            // Same fallback order as the list branch, built on a WaterfallLoader; the
            // WaterfallCallback gets 1 as its last argument here instead of 0.
            AdType.WATERFALL -> {
                val waterfallLoader = WaterfallLoader()

                val primaryAdUnitIds = adConfig.primaryAdUnitIds(key)
                val secondaryAdUnitIds = adConfig.secondaryAdUnitIds(key)

                val primaryAdNetwork = adConfig.primaryProvider(key)
                val secondaryAdNetwork = adConfig.secondaryProvider(key)

                val timeOut = adConfig.timeout(key)

                // Primary ids first, then secondary ids, then the main AdMob unit as the last fallback
                for (id in primaryAdUnitIds) {
                    waterfallLoader.adUnitIds.add(id)
                    waterfallLoader.adProviders.add(primaryAdNetwork)
                }
                for (id in secondaryAdUnitIds) {
                    waterfallLoader.adUnitIds.add(id)
                    waterfallLoader.adProviders.add(secondaryAdNetwork)
                }
                waterfallLoader.adUnitIds.add(adUnitId)
                waterfallLoader.adProviders.add("ADMOB".lowercase())

                waterfallLoader.timer = WaterfallCallback(
                    key, waterfallLoader, context, timeOut.toLong(), timeOut.toLong(), 1
                )
                // The first request goes to the unit at currentIndex with the callback just stored
                // in timer.
                waterfallLoader.loadAd(
                    waterfallLoader.timer,
                    context,
                    key,
                    waterfallLoader.adUnitIds[waterfallLoader.currentIndex]
                )
            }
            // Builds the same fallback order as the waterfall branches, but the timer is an
            // ActivityAdTask that also holds the activity, and loadAd takes its arguments in a
            // different order.
            AdType.ACTIVITY -> {
                if (activity == null) {
                    val errorMessage = key + " ==== " + adUnitId +
                            " ==== " + context.getString(R.string.error_no_activity)
                    reportError(errorCallback, errorListener, errorMessage)
                    AdLogger.logError(errorMessage)
                    return
                }

                val activityAdLoader = ActivityAdLoader()

                val primaryAdUnitIds = adConfig.primaryAdUnitIds(key)
                val secondaryAdUnitIds = adConfig.secondaryAdUnitIds(key)

                val primaryAdNetwork = adConfig.primaryProvider(key)
                val secondaryAdNetwork = adConfig.secondaryProvider(key)

                val timeOut = adConfig.timeout(key)

                // Primary ids first, then secondary ids, then the main AdMob unit as the last fallback
                for (id in primaryAdUnitIds) {
                    activityAdLoader.adUnitIds.add(id)
                    activityAdLoader.adProviders.add(primaryAdNetwork)
                }
                for (id in secondaryAdUnitIds) {
                    activityAdLoader.adUnitIds.add(id)
                    activityAdLoader.adProviders.add(secondaryAdNetwork)
                }
                activityAdLoader.adUnitIds.add(adUnitId)
                activityAdLoader.adProviders.add("ADMOB".lowercase())

                activityAdLoader.timer = ActivityAdTask(
                    key, activityAdLoader, context, activity, timeOut.toLong(), timeOut.toLong()
                )
                activityAdLoader.loadAd(
                    key,
                    activityAdLoader.adUnitIds[activityAdLoader.currentIndex],
                    context,
                    activity,
                    activityAdLoader.timer
                )
            }
            else -> {
                // Types with no branch here are only logged at info level; no error reaches the
                // callbacks.
                AdLogger.logInfo(key + " ==== " + adUnitId + " ==== " + context.getString(R.string.unknown_ad_type))
            }
        }
    }

    /**
     * Starts a background load for a native or banner key without attaching it to any layout.
     * Unlike loadAd it does not check the initialized flag or a blank unit id, and an inactive key
     * returns with no message at all.
     */
    fun showAd(context: Context, key: String) {
        adConfig.prepare()

        val adUnitId = adConfig.adUnitId(key)

        if (isAdActive(key).not()) return

        val adType = adConfig.adType(key)

        when (adType) {
            AdType.NATIVE -> {
                val nativeAdLoader = NativeAdLoader()

                val primaryAdNetwork = adConfig.primaryProvider(key)

                // When AdCache already holds a native for this key, no new request is made.
                if (AdCache.natives[key] == null) {
                    // Provider names in config are compared with lowercase constants, so only an
                    // exact "applovin" takes the AppLovin path.
                    if (primaryAdNetwork == "APPLOVIN".lowercase()) {
                        val nativeAd = MaxNativeAdLoader(adUnitId, context)

                        nativeAd.loadAd()

                        nativeAd.setNativeAdListener(
                            MaxNativeListener(context, key, adUnitId)
                        )
                    } else {
                        // An exact "admob" builds a plain AdRequest; any other provider, including
                        // an unknown one, builds an AdManagerAdRequest, which is assignable here
                        // because it extends AdRequest. Both carry the same extras bundle for the
                        // AdMob adapter.
                        val adRequest: AdRequest =
                            if (primaryAdNetwork == "ADMOB".lowercase()) {
                                val adRequestBuilder = AdRequest.Builder()
                                val extras = when (!AdCache.nonPersonalized) {
                                    true -> bundleOf("npa" to "1")
                                    false -> bundleOf()
                                }

                                adRequestBuilder.addNetworkExtrasBundle(
                                    AdMobAdapter::class.java, extras
                                )

                                adRequestBuilder.build()
                            } else {
                                val adRequestBuilder = AdManagerAdRequest.Builder()
                                val extras = when (!AdCache.nonPersonalized) {
                                    true -> bundleOf("npa" to "1")
                                    false -> bundleOf()
                                }
                                adRequestBuilder.addNetworkExtrasBundle(
                                    AdMobAdapter::class.java, extras
                                )
                                adRequestBuilder.build()
                            }

                        // The native result goes to NativeAdLoadListener and ad events to
                        // AdMobListener, both tied to the fresh nativeAdLoader; AdChoices is
                        // placed top right and custom mute is requested.
                        val adBuilder = AdLoader.Builder(context, adUnitId)
                            .forNativeAd(NativeAdLoadListener(nativeAdLoader, 0))
                            .withAdListener(
                                AdMobListener(key, adUnitId, nativeAdLoader, context)
                            )
                            .withNativeAdOptions(
                                NativeAdOptions.Builder().setAdChoicesPlacement(
                                    NativeAdOptions.ADCHOICES_TOP_RIGHT
                                ).setRequestCustomMuteThisAd(true).build()
                            )
                            .build()

                        adBuilder.loadAd(adRequest)
                    }
                }

            }
            AdType.BANNER -> {
                val bannerAdLoader = BannerAdLoader()

                val adSize = adConfig.adSize(key)

                val primaryAdNetwork = adConfig.primaryProvider(key)

                // As with natives, a banner already in AdCache for this key stops a new request.
                if (AdCache.banners[key] == null) {
                    if (primaryAdNetwork == "APPLOVIN".lowercase()) {
                        val view = MaxAdView(adUnitId, context)

                        // The MaxAdView is sized full width by the dimension resource height, with
                        // a white background, before its load starts.
                        val height = context.resources.getDimensionPixelSize(
                            R.dimen.max_default_height
                        )
                        view.layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            height
                        )
                        view.setBackgroundColor(Color.WHITE)

                        view.loadAd()

                        view.setListener(
                            MaxBannerListener(key, adUnitId, context, view)
                        )
                    } else {
                        // When nonPersonalized is true the request carries npa set to "1" for the
                        // AdMob adapter; otherwise an empty bundle is attached.
                        val adRequest: AdRequest =
                            if (primaryAdNetwork == "ADMOB".lowercase()) {
                                val adRequestBuilder = AdRequest.Builder()
                                val extras = when (AdCache.nonPersonalized) {
                                    true -> bundleOf("npa" to "1")
                                    false -> bundleOf()
                                }

                                adRequestBuilder.addNetworkExtrasBundle(
                                    AdMobAdapter::class.java, extras
                                )

                                adRequestBuilder.build()
                            } else {
                                val adRequestBuilder = AdManagerAdRequest.Builder()
                                val extras = when (AdCache.nonPersonalized) {
                                    true -> bundleOf("npa" to "1")
                                    false -> bundleOf()
                                }
                                adRequestBuilder.addNetworkExtrasBundle(
                                    AdMobAdapter::class.java, extras
                                )
                                adRequestBuilder.build()
                            }

                        // The view gets the configured size and unit id before loadAd, since
                        // AdView needs both set before it can request.
                        val adView = AdView(context)
                        adView.setAdSize(adSize)
                        adView.adUnitId = adUnitId
                        adView.loadAd(adRequest)
                        adView.adListener = AdMobListener(key, adUnitId, context, adView)
                    }
                }

            }
            else -> {
                // Only native and banner keys are preloaded here; other types are logged and
                // ignored.
                AdLogger.logInfo(key + " ==== " + adUnitId + " ==== " + context.getString(R.string.unsupported_ad_type))
            }
        }

    }

    /**
     * Sends one message to whichever of the two callbacks is non-null; each receives its own
     * single-element list, and passing both null only drops the report.
     */
    fun reportError(
        errorCallback: ErrorCallback?, errorListener: ErrorListener?, errorMessage: String
    ) {
        errorCallback?.onAdLoadFailed(mutableListOf(errorMessage))
        errorListener?.onError(mutableListOf(errorMessage))
    }
}
