/*
 * Shows the app mark while an interstitial loads, then routes the user onward. onCreate sets the
 * splash content and starts loading the FLOW_I interstitial with AdLoadCallback. Content starts
 * SplashDelayAction once with the given DismissCallback. Delay and ad meet through callbacks that
 * share this activity's fields: the two ad slots, the load flags and isReadyForAd.
 * showInterstitial either shows the Google ad, whose callback continues, or moves on at once.
 * goToNextScreen then picks the intro, PIN setup or lock screen from the view model's flags.
 */
package com.appyhigh.applock.ui.splash

import adunits.AdUnit
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.ads.AdLoader
import app.applock.ads.AdLoadCallback
import app.files.DismissCallback
import app.splash.CheckOnboardingShown
import app.splash.CheckPasscodeSet
import app.splash.FullScreenAdCallback
import app.splash.InjectingActivity
import app.splash.SplashDelayAction
import app.splash.SplashFactoryGetter
import app.splash.SplashScreenContent
import app.splash.SplashStoreGetter
import app.splash.SplashViewModel
import com.applovin.mediation.ads.MaxInterstitialAd
import com.appyhigh.applock.R
import com.appyhigh.applock.ui.lock.LockActivity
import com.appyhigh.applock.ui.lock.SetPinActivity
import com.appyhigh.applock.ui.onboarding.IntroActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.launch

/**
 * The launcher screen: shows the app's mark for the splash delay, offers an interstitial on the
 * way out and then opens the first screen that still needs the user.
 */
@Suppress("UNCHECKED_CAST")
class SplashActivity : InjectingActivity() {
    /**
     * Nothing is created until viewModel.value is first read; SplashStoreGetter 0 and 1 supply the
     * store and the extras.
     */
    @JvmField
    val viewModel: Lazy<SplashViewModel> = ViewModelLazy(
        SplashViewModel::class,
        SplashStoreGetter(this, 0) as () -> ViewModelStore,
        SplashFactoryGetter(this) as () -> ViewModelProvider.Factory,
        SplashStoreGetter(this, 1) as () -> CreationExtras,
    )

    var interstitialAd: InterstitialAd? = null
    var maxInterstitialAd: MaxInterstitialAd? = null
    var adLoaded = false
    var adLoadFailed = false

    /** Set once the splash delay has run out: from then on the ad callbacks move on at once. */
    var isReadyForAd = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { SplashScreenContent(this).invoke(currentComposer, 0) }
        // Loading starts right after setContent, so it runs alongside the splash delay instead of
        // after it.
        AdLoader.loadInterstitial(this, AdUnit.FLOW_I, AdLoadCallback(this, 2))
    }

    @Composable
    fun Content(onDelayEnd: DismissCallback) {
        // Keyed on Unit, so the delay starts once when Content first composes and does not restart
        // on recomposition.
        LaunchedEffect(Unit) { SplashDelayAction(onDelayEnd) }
        Box(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_launcher_foreground),
                    contentDescription = null,
                    modifier = Modifier.size(120.dp),
                )
                Text(
                    text = stringResource(R.string.app_name),
                    style = MaterialTheme.typography.headlineSmall,
                    color = MaterialTheme.colorScheme.onBackground,
                )
            }
        }
    }

    /** The intro on the first run, then setting the PIN, then the lock screen. */
    fun goToNextScreen() {
        lifecycleScope.launch {
            // The first match wins: an unseen intro comes before everything, then a missing PIN,
            // and only with both flags set does the lock screen open. Example: intro seen, no PIN,
            // so SetPinActivity opens.
            val next = when {
                !CheckOnboardingShown(viewModel.value) -> IntroActivity::class.java
                !CheckPasscodeSet(viewModel.value) -> SetPinActivity::class.java
                else -> LockActivity::class.java
            }
            startActivity(Intent(this@SplashActivity, next))
            // Finishing the splash means Back from the next screen leaves the app instead of
            // showing the splash again.
            finish()
        }
    }

    companion object {
        /** Shows the loaded interstitial; its dismissal (FullScreenAdCallback) moves on. */
        @JvmStatic
        fun showInterstitial(splash: SplashActivity) {
            val ad = splash.interstitialAd
            // A null interstitialAd, whether still loading or failed, skips the ad and routes the
            // user at once.
            if (ad == null) {
                splash.goToNextScreen()
                return
            }
            // Set before show() so that events from the showing ad reach this callback.
            ad.fullScreenContentCallback = FullScreenAdCallback(splash, 0)
            ad.show(splash)
        }
    }
}
