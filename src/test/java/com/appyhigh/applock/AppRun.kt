/*
 * Gives the tests one way to reach the running application, its preference store and its
 * activities under Robolectric. Activities started through launch are remembered, so close can
 * destroy them and drain the main looper before the next test. Waiting goes through runUntil,
 * which advances the paused main looper's clock in 50 ms steps and sleeps briefly so background
 * coroutines make progress, and it fails after a timeout. Screens are read through Compose
 * semantics: the texts of every node under the window's Compose root, which is found by walking
 * the view tree.
 */
package com.appyhigh.applock

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.Preferences
import androidx.test.core.app.ApplicationProvider
import app.prefs.PrefsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** Runs the app the way the launcher does, under Robolectric, and reads what it shows and stores. */
object AppRun {
    /**
     * Typed through getApplicationContext's type parameter; every other member reaches the app
     * through this getter.
     */
    val app: App get() = ApplicationProvider.getApplicationContext()

    val prefs: PrefsRepository get() = app.singletonComponent.prefsRepositoryProvider.get()

    /**
     * Blocks the calling thread until the DataStore gives its current value; storedOffMain is the
     * variant to use while the app may be writing from the main thread.
     */
    fun stored(): Preferences = runBlocking { prefs.dataStore.data.first() }

    /** Writes preferences off the main thread, running the main looper meanwhile (the app's own
     * writes may need it). */
    fun edit(block: suspend PrefsRepository.() -> Unit) {
        // The job runs in its own IO scope, so the completion check below is what ties the write
        // to the caller.
        val job = CoroutineScope(Dispatchers.IO).launch { prefs.block() }
        runUntil { job.isCompleted }
    }

    /**
     * The launcher's intent for this package, as the manifest declares it; when the launcher entry
     * is an activity-alias (the app icons of the change-icon screen), aimed at the activity it opens.
     */
    fun launcherIntent(): Intent {
        // Throws if the manifest declares no launcher entry for the package.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // targetActivity is null for a plain activity, and then the intent is kept as it is.
        val target = app.packageManager.getActivityInfo(intent.component!!, 0).targetActivity
        return if (target == null) intent else intent.setClassName(app, target)
    }

    /** The activities [launch] started; [close] destroys them. */
    private val started = mutableListOf<ActivityController<*>>()

    /** Creates, starts and resumes [type] as the system would for [intent]. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    /**
     * Destroys the activities the test started and lets the UI work they leave run: Compose's
     * dispatcher outlives the test, and a frame or message it waits for that the next test's reset
     * drops would stall every later screen.
     */
    fun close() {
        // Each controller destroys its own activity; clearing the list stops a later close from
        // closing them again.
        started.forEach { it.close() }
        started.clear()
        settle(1000)
    }

    /** Lets the main looper's clock run on (and background threads work) until [done] holds. */
    fun runUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
        // The deadline uses the wall clock because idleFor moves the looper's clock artificially,
        // so that clock could not measure real time spent.
        val end = System.currentTimeMillis() + timeoutMs
        // A check that throws (a read racing the app's first write) counts as not done yet.
        while (!runCatching(done).getOrDefault(false)) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each round moves the looper's clock 50 ms on and runs whatever became due, so a 1500
            // ms delay takes about 30 rounds; the sleep gives IO threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /**
     * Advances the main looper's clock by ms and runs every message due in that span, with no
     * condition to wait for.
     */
    fun settle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The activity that [activity] started last, if any. */
    fun nextStarted(activity: Activity): String? =
        shadowOf(activity).peekNextStartedActivity()?.component?.className

    fun texts(activity: Activity): List<String> {
        // A window with no Compose root reads as having no texts.
        val root = findRoot(activity.window.decorView) ?: return emptyList()
        // Uses the unmerged tree, so texts inside a clickable parent are listed one by one instead
        // of joined.
        return allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }

    /** Draws the window into target/screenshots/[name].png. */
    fun screenshot(activity: Activity, name: String): File {
        val decor = activity.window.decorView
        // Sized from the laid-out window; a width or height of zero would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The path is relative to the working directory of the test run.
        val file = File("target/screenshots/$name.png")
        file.parentFile!!.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun findRoot(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        // Depth-first search that returns the first Compose root found and searches no further.
        if (v is ViewGroup) for (i in 0 until v.childCount) findRoot(v.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Pre-order list of the node followed by all its descendants.
     */
    private fun allNodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { allNodes(it) }
}
