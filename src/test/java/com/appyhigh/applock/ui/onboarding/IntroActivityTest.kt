/*
 * Tests the intro pager. "Next" and "Previous" taps move between page titles, and a leftward swipe
 * turns one page. Next on the last page stores ONBOARDING_SHOWN in DataStore, starts the
 * permission screen and finishes the intro.
 */
package com.appyhigh.applock.ui.onboarding

import android.os.SystemClock
import android.view.MotionEvent
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.appyhigh.applock.AppRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    @After
    fun close() = AppRun.close()

    private fun launch(): IntroActivity =
        AppRun.launch(IntroActivity::class.java).also { AppRun.settle() }

    private fun shows(intro: IntroActivity, title: String) =
        assertTrue(AppRun.texts(intro).toString(), title in AppRun.texts(intro))

    @Test
    fun nextThroughThePagesStoresTheIntroAsShownAndOpensThePermissions() {
        val intro = launch()
        shows(intro, "Lock your apps")
        tap(intro, "Next")
        shows(intro, "Hide your files")
        // Going back to the first page shows the pager moves in both directions.
        tap(intro, "Previous")
        shows(intro, "Lock your apps")
        tap(intro, "Next")
        tap(intro, "Next")
        shows(intro, "Unlock where you feel safe")
        // Nothing has been started yet, so only the Next tapped on the last page starts the
        // permission screen.
        assertEquals(null, AppRun.nextStarted(intro))
        tap(intro, "Next")
        // The start is awaited rather than read at once.
        AppRun.runUntil { AppRun.nextStarted(intro) != null }
        assertEquals(PermissionActivity::class.java.name, AppRun.nextStarted(intro))
        assertTrue(intro.isFinishing)
        assertEquals(true, AppRun.stored()[booleanPreferencesKey("ONBOARDING_SHOWN")])
    }

    @Test
    fun aSwipeToTheLeftTurnsOnePage() {
        val intro = launch()
        swipeLeft(intro)
        shows(intro, "Hide your files")
    }

    private fun swipeLeft(intro: IntroActivity) {
        val view = intro.window.decorView
        // The swipe runs along the window's middle row.
        val y = view.height / 2f
        val t = SystemClock.uptimeMillis()
        // Every event shares the down time t, and its event time is t plus dt, so the pager sees a
        // timed drag.
        fun send(action: Int, x: Float, dt: Long) {
            val e = MotionEvent.obtain(t, t + dt, action, x, y, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
            AppRun.settle(20)
        }
        // Starts at 80% of the width and moves 6% per step for 10 steps, 16 ms apart, ending at
        // 0.8 - 0.06*10 = 20%. That is a drag over 60% of the width in 160 ms, lifted at 200 ms.
        send(MotionEvent.ACTION_DOWN, view.width * 0.8f, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, view.width * (0.8f - 0.06f * i), 16L * i)
        send(MotionEvent.ACTION_UP, view.width * 0.2f, 200)
    }
}
