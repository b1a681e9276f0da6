/*
 * Starts the lock service, prepares the home banner and an interstitial, and sets a themed Compose
 * screen driven by AppListViewModel. onResume refreshes permissionGranted, which the screen reads,
 * from the usage-stats app op. Back opens the exit sheet, whose body comes from dialogContent.
 * Settings actions pass through showInterstitial, so a loaded ad is shown before they run.
 */
package com.appyhigh.applock.ui.home

import adunits.AdUnit
import android.app.AppOpsManager
import android.os.Bundle
import android.os.Process
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.ads.AdLoader
import app.ads.manager.AdDisplayManager
import app.applock.ads.AdLoadCallback
import app.applock.ads.InterstitialCallback
import app.applock.ui.AdViewFactory
import app.applock.ui.AppListViewModel
import app.applock.ui.InjectableActivity
import app.applock.ui.ShowHomeDialog
import app.billing.SubscriptionState
import app.fileopen.ScreenContentLambda
import app.fileopen.ScreenContentLambda2
import app.numpad.ComposeLambdaWrapper
import app.ui.restartable
import app.util.ThemeUtils
import com.applovin.mediation.ads.MaxInterstitialAd
import com.appyhigh.applock.services.AppLockService
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The home screen: the App Lock tab (the installed apps, each locked or not), the vault and the
 * settings, under a bottom bar. Back asks whether to leave (ShowHomeDialog).
 */
class HomeActivity : InjectableActivity() {
    /**
     * showInterstitial reads this: when it is null, an action runs at once.
     */
    var interstitialAd: InterstitialAd? = null
    var maxInterstitialAd: MaxInterstitialAd? = null

    /**
     * The view model is created on the first read of value, from this activity's store and default
     * factory, and the same instance is returned after that.
     */
    @JvmField
    val viewModel: Lazy<AppListViewModel> = ViewModelLazy(
        AppListViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    /** Usage access, without which a tap on an app asks for it instead (read on every resume). */
    val permissionGranted: MutableState<Boolean> = mutableStateOf(false)

    /** The container the ad manager fills with the home banner; the app list hosts it. */
    lateinit var adView: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A lock is set by now: from here on the service guards the locked apps.
        AppLockService.start(this)
        // The banner container exists before loadAd so the manager has a view to fill, and before
        // setContent so the app list can host it.
        adView = FrameLayout(this)
        AdDisplayManager.loadAd(
            context = this,
            activity = this,
            key = AdUnit.HOME_B.key(),
            enabledDarkMode = SubscriptionState.darkTheme,
            lifecycle = lifecycle,
            frameLayout = adView,
        )
        AdLoader.loadInterstitial(this, AdUnit.FLOW_I, AdLoadCallback(this, 1))
        // The callback is active while the activity is at least started, so back never finishes
        // the activity directly.
        onBackPressedDispatcher.addCallback(this) {
            lifecycleScope.launch(block = ShowHomeDialog(this@HomeActivity, null) as suspend CoroutineScope.() -> Unit)
        }
        // Reading viewModel.value here creates the view model before the first composition.
        setContent { ComposeLambdaWrapper(0, this, viewModel.value, 3)() }
    }

    override fun onResume() {
        super.onResume()
        // checkOpNoThrow gives MODE_ALLOWED only when usage access is granted. Checking again on
        // every resume picks up a grant made in system settings while the activity was in the
        // background.
        val appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        @Suppress("DEPRECATION")
        permissionGranted.value = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), packageName) ==
            AppOpsManager.MODE_ALLOWED
    }

    /** The whole screen in the stored theme (ComposeLambdaWrapper kind 3 runs it). */
    @Composable
    fun Content(viewModel: AppListViewModel) {
        // The state starts from the flow's current value, so the first frame already uses the
        // stored theme rather than a default.
        val themeMode = remember { mutableStateOf(viewModel.themeMode.value) }
        // Because it is keyed on the view model, the collector restarts only if a different view
        // model is passed.
        LaunchedEffect(viewModel) { viewModel.themeMode.collect { themeMode.value = it } }
        ThemeUtils.AppTheme(mode = themeMode.value) {
            ScreenContentLambda2(this, viewModel, themeMode, 4).invoke(currentComposer, 0)
        }
    }

    /**
     * The exit sheet (ShowHomeDialog): the exit ad, loaded for the sheet's [lifecycle], and the
     * question; [onExit] leaves the app, [onDismiss] closes the sheet.
     */
    fun dialogContent(lifecycle: Lifecycle, onExit: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composer.restartable(-1180932740, ScreenContentLambda(this, lifecycle, onExit, onDismiss, changed, 2)) {
        val context = LocalContext.current
        // remember keeps one container across recompositions, so the ad loaded into it is not
        // lost.
        val exitAd = remember { FrameLayout(context) }
        // Because it is keyed on the sheet's lifecycle, the ad loads once per sheet and not on
        // every recomposition.
        LaunchedEffect(lifecycle) {
            AdDisplayManager.loadAd(
                context = context,
                activity = this@HomeActivity,
                key = AdUnit.EXIT_N.key(),
                enabledDarkMode = SubscriptionState.darkTheme,
                lifecycle = lifecycle,
                frameLayout = exitAd,
            )
        }
        Column(modifier = Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            AndroidView(factory = AdViewFactory(exitAd, 0), modifier = Modifier.fillMaxWidth())
            Text("Do you want to exit App Lock?", style = MaterialTheme.typography.titleLarge)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text("Cancel") }
                Button(onClick = onExit) { Text("Exit") }
            }
        }
    }

    /**
     * Runs [onDone], an action of the settings switches, after the loaded interstitial has been
     * seen (InterstitialCallback kind 1), or at once when none is loaded.
     */
    fun showInterstitial(onDone: Any?) {
        // The action arrives untyped and is cast, so the caller has to pass a () -> Unit.
        @Suppress("UNCHECKED_CAST")
        val action = onDone as () -> Unit
        val ad = interstitialAd
        if (ad == null) {
            action()
            return
        }
        // The callback is set before show, so the ad's full-screen events reach it.
        ad.fullScreenContentCallback = InterstitialCallback(action, this, 1)
        ad.show(this)
    }
}
