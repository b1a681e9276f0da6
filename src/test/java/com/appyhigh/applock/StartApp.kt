/*
 * Runs the launcher path from start to end and records it. The launcher activity is built from the
 * manifest's intent, and the looper runs past its splash delay until the activity has asked for
 * the next one. That intent is then built into the second screen. Each screen is saved as a
 * screenshot and its texts are printed, with native graphics so that drawing produces real pixels.
 */
package com.appyhigh.applock

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app (the README's start command): the manifest's launcher activity, through the
 * splash delay, then the screen it opens; a screenshot of each under target/screenshots/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun start() {
        val intent = AppRun.launcherIntent()
        // Class.forName resolves the class name that the manifest gives, hence the unchecked cast
        // to an Activity class.
        val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        AppRun.settle()
        show(splash, 0)
        AppRun.runUntil { AppRun.nextStarted(splash) != null }
        // Unlike the peek in runUntil, this takes the intent off the queue.
        val next = shadowOf(splash).nextStartedActivity
        println("next activity: ${next.component!!.className}")
        // Built by hand because Robolectric only records a started activity and does not launch
        // it.
        val opened = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().get()
        AppRun.settle()
        show(opened, 1)
    }

    private fun show(activity: Activity, step: Int) {
        val file = AppRun.screenshot(activity, "start-$step-${activity.javaClass.simpleName}")
        println("screen $step: ${activity.javaClass.name} shows ${AppRun.texts(activity)} -> $file")
    }
}
