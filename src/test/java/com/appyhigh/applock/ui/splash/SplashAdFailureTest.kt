/*
 * Checks that the splash still moves on to the intro when its interstitial fails late. The load
 * has already failed during onCreate, so the test clears adLoadFailed to act as if it had not. It
 * then waits until the splash is ready for an ad and confirms no next screen has started. Finally
 * it feeds a failure through AdLoadCallback and expects IntroActivity to start.
 */
package com.appyhigh.applock.ui.splash

import app.applock.ads.AdLoadCallback
import com.appyhigh.applock.AppRun
import com.appyhigh.applock.ui.onboarding.IntroActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashAdFailureTest {
    @After
    fun close() = AppRun.close()

    /** The interstitial load fails in onCreate; one failing only after the delay also moves on. */
    @Test
    fun aLoadFailingAfterTheDelayOpensTheNextScreen() {
        val splash = AppRun.launch(SplashActivity::class.java, AppRun.launcherIntent())
        assertTrue(splash.adLoadFailed)
        splash.adLoadFailed = false
        AppRun.runUntil { splash.isReadyForAd }
        AppRun.settle()
        assertNull(AppRun.nextStarted(splash))
        AdLoadCallback(splash, 2).onAdLoadFailed(listOf("No fill"))
        AppRun.runUntil { AppRun.nextStarted(splash) != null }
        assertEquals(IntroActivity::class.java.name, AppRun.nextStarted(splash))
    }
}
