// Stand-in for the ad wrapper SDK's listeners on the Google Mobile Ads and AppLovin MAX loads (not
// served here). The ad stand-ins only ever report "no fill" to them, and they pass it on to nobody.
package loaders

import android.content.Context
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadListener(val loader: NativeAdLoader, val kind: Int) : NativeAd.OnNativeAdLoadedListener

class AdMobListener private constructor(
    val key: String,
    val adUnitId: String,
    val context: Context,
    val loader: NativeAdLoader?,
    val adView: AdView?,
) : AdListener() {
    constructor(key: String, adUnitId: String, loader: NativeAdLoader, context: Context) :
        this(key, adUnitId, context, loader, null)

    constructor(key: String, adUnitId: String, context: Context, adView: AdView) :
        this(key, adUnitId, context, null, adView)
}

class MaxNativeListener(val context: Context, val key: String, val adUnitId: String) : MaxNativeAdListener()

class MaxBannerListener(
    val key: String,
    val adUnitId: String,
    val context: Context,
    val view: MaxAdView,
) : MaxAdViewAdListener
