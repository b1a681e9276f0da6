// Stand-in for the ad wrapper SDK's loaders (not served here): the members AdDisplayManager calls.
// They load nothing: a load reports "no fill" through the error callback or listener it is given
// (a load given none ends there). Arguments the caller passes only as null are typed Any?: their
// real types are not known.
package loaders

import adcallback.ErrorCallback
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.AdSize
import listener.ErrorListener
import model.NativeAdSize

class BannerAdLoader {
    fun loadAd(
        context: Context,
        lifecycle: Lifecycle,
        frameLayout: FrameLayout,
        key: String,
        adSize: AdSize,
        adUnitId: String,
        primaryAdUnitIds: List<String>,
        secondaryAdUnitIds: List<String>,
        primaryAdNetwork: String,
        secondaryAdNetwork: String,
        timeOut: Int,
        retryCount: Int,
        arg12: Any?,
        arg13: Any?,
        arg14: Boolean,
        autoRefresh: Boolean,
        showCloseButton: Boolean,
    ) {}
}

class NativeAdLoader {
    fun loadAd(
        context: Context,
        lifecycle: Lifecycle,
        frameLayout: FrameLayout?,
        key: String,
        size: NativeAdSize,
        adUnitId: String,
        primaryAdUnitIds: List<String>,
        secondaryAdUnitIds: List<String>,
        primaryAdNetwork: String,
        secondaryAdNetwork: String,
        timeOut: Int,
        retryCount: Int,
        colorHex: String?,
        textColor: String?,
        buttonBackground: Int,
        background: String?,
        arg16: Any?,
        arg17: Any?,
        errorListener: ErrorListener?,
        arg19: Boolean,
        withoutLayout: Boolean,
        arg21: Int,
        mediaHeight: Int,
        autoRefresh: Boolean,
        showCloseButton: Boolean,
    ) {
        errorListener?.onError(listOf("$key ==== $adUnitId ==== No fill"))
    }
}

class InterstitialLoader

/** Posted to the activity's UI thread by AdDisplayManager.loadAd: the interstitial load. */
class InterstitialCallback(
    val primaryAdUnitIds: List<String>,
    val loader: InterstitialLoader,
    val primaryAdNetwork: String,
    val secondaryAdUnitIds: List<String>,
    val secondaryAdNetwork: String,
    val adUnitId: String,
    val timeOut: Int,
    val key: String,
    val activity: Activity,
    val errorCallback: ErrorCallback?,
) : Runnable {
    override fun run() {
        errorCallback?.onAdLoadFailed(listOf("$key ==== $adUnitId ==== No fill"))
    }
}

class ListAdLoader {
    val adUnitIds = mutableListOf<String>()
    val adProviders = mutableListOf<String>()
    lateinit var timer: WaterfallCallback
    var currentIndex = 0

    fun loadAd(timer: WaterfallCallback, context: Context, key: String, adUnitId: String) {}
}

class WaterfallLoader {
    val adUnitIds = mutableListOf<String>()
    val adProviders = mutableListOf<String>()
    lateinit var timer: WaterfallCallback
    var currentIndex = 0

    fun loadAd(timer: WaterfallCallback, context: Context, key: String, adUnitId: String) {}
}

class ActivityAdLoader {
    val adUnitIds = mutableListOf<String>()
    val adProviders = mutableListOf<String>()
    lateinit var timer: ActivityAdTask
    var currentIndex = 0

    fun loadAd(key: String, adUnitId: String, context: Context, activity: Activity, timer: ActivityAdTask) {}
}

/** The timeout of a LIST (kind 0, loader a ListAdLoader) or WATERFALL (kind 1) load. */
class WaterfallCallback(
    val key: String,
    val loader: Any,
    val context: Context,
    val millisInFuture: Long,
    val countDownInterval: Long,
    val kind: Int,
)

/** The timeout of an ACTIVITY load. */
class ActivityAdTask(
    val key: String,
    val loader: ActivityAdLoader,
    val context: Context,
    val activity: Activity,
    val millisInFuture: Long,
    val countDownInterval: Long,
)
