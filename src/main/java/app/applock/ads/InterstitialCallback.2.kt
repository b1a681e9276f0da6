// InterstitialCallback.2: the parts of InterstitialCallback.kt that cannot compile here (kind 3 forwards to Google Mobile Ads mediation internals),
// kept aside as they were until they can join InterstitialCallback.kt again. Not built (app/pom.xml excludes it).

// InterstitialCallback.kt, lines 10-10 of the first commit:
import com.google.ads.mediation.AbstractAdViewAdapter

// InterstitialCallback.kt, lines 13-13 of the first commit:
import com.google.android.gms.ads.mediation.MediationInterstitialListener

// InterstitialCallback.kt, lines 34-38 of the first commit:
    /**
     * This form always uses kind 3, the mediation forwarding path.
     */
    constructor(target: AbstractAdViewAdapter, owner: MediationInterstitialListener) : this(target, owner, 3)


// InterstitialCallback.kt, lines 45-45 of the first commit:
            else -> (owner as MediationInterstitialListener).onAdClosed(target as AbstractAdViewAdapter)

// InterstitialCallback.kt, lines 53-53 of the first commit:
            else -> super.onAdFailedToShowFullScreenContent(adError)

// InterstitialCallback.kt, lines 80-80 of the first commit:
            else -> (owner as MediationInterstitialListener).onAdOpened(target as AbstractAdViewAdapter)
