/*
 * Shows the icon picker only once the icon in use is known, and applies a pick by storing it and
 * switching launcher aliases. onCreate starts the interstitial load, fills currentIcon through
 * LoadIconIndex inside a coroutine, and only then sets the content, so the first composition
 * already holds that icon. ActivityTopBarContent calls IconSelector back with the composer, and a
 * pick ends in changeIcon.
 */
package com.appyhigh.applock.ui.changeIcon

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.lifecycle.lifecycleScope
import adunits.AdUnit
import app.ads.AdLoader
import app.applock.ads.ActivityTopBarContent
import app.applock.ads.AdLoadCallback
import app.applock.ads.AppIcon
import app.applock.ads.ChangeIconActivityBase
import app.applock.ads.LoadIconIndex
import app.applock.ads.SaveAppIcon
import app.fileopen.ScreenContentLambda2
import app.flow.PreferenceFlows
import app.util.ThemeUtils
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The change-icon screen: the launcher icons the app can wear, with a check on the one in use.
 * Picking one stores APP_ICON and leaves only that icon's launcher alias enabled.
 */
class ChangeIconActivity : ChangeIconActivityBase() {
    /**
     * IconSelector reads the theme through this; as a lateinit it must be assigned before the
     * screen first composes.
     */
    lateinit var preferenceFlows: PreferenceFlows

    /** This screen's interstitial, as AdLoadCallback type 0 stores it (none: the ad stand-in never fills). */
    var interstitialAd: InterstitialAd? = null
    var maxInterstitialAd: MaxInterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdLoader.loadInterstitial(this, AdUnit.FLOW_I, AdLoadCallback(this, 0))
        // The icon in use is read before the screen is set: the screen keeps the first one it gets.
        val currentIcon = Ref.ObjectRef<AppIcon>()
        lifecycleScope.launch {
            LoadIconIndex(this@ChangeIconActivity, currentIcon).load()
            // lifecycleScope runs on the main thread, so setContent is called there, after load
            // has returned.
            setContent { ActivityTopBarContent(this@ChangeIconActivity, currentIcon, 0).invoke(currentComposer, 0) }
        }
    }

    /**
     * The screen with [icon] checked, in the app theme: the top bar over the icon list (the Scaffold
     * of ScreenContentLambda2 kind 3). It takes the composer and changed flags itself, as
     * ActivityTopBarContent calls it.
     */
    @Suppress("UNCHECKED_CAST")
    fun IconSelector(icon: AppIcon, onSelect: (AppIcon) -> Unit, composer: Composer, changed: Int) {
        // The theme starts at 0 and recomposes with the stored mode once the preference flow
        // emits.
        val content: @Composable () -> Unit = {
            val theme by produceState(0) { preferenceFlows.theme().collect { value = it } }
            ThemeUtils.AppTheme(mode = theme) {
                ScreenContentLambda2(this, icon, onSelect, 3).invoke(currentComposer, 0)
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /** The icon picked: APP_ICON stored, and only its launcher alias left enabled. */
    fun changeIcon(icon: AppIcon) {
        // The save runs in a coroutine while the aliases switch at once, so the two steps are not
        // ordered.
        lifecycleScope.launch { SaveAppIcon(this@ChangeIconActivity, icon).save() }
        // Every alias is set, not only the old and new ones, so exactly one ends up enabled
        // whatever the prior state. Each alias is named as the package name, a dot and the entry
        // name, and DONT_KILL_APP keeps the app running through the change.
        for (each in AppIcon.entries) {
            packageManager.setComponentEnabledSetting(
                ComponentName(packageName, "$packageName.${each.name}"),
                if (each == icon) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP,
            )
        }
    }
}
