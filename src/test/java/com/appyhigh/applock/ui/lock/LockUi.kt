/*
 * Helpers for the lock and set-up screen tests. They act on the Compose content of an activity's
 * main window through its semantics tree and through raw touch events. click and enter trigger
 * OnClick semantics actions. draw turns dot numbers into grid coordinates and sends a DOWN,
 * several MOVEs and an UP to the decor view, because the pattern grid reacts to touches rather
 * than to clicks. Every action ends with AppRun.settle so the next read sees its effect.
 */
package com.appyhigh.applock.ui.lock

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.appyhigh.applock.AppRun

/** Drives the lock screens' Compose UI the way a finger does: semantics clicks and touches. */
object LockUi {
    /** Clicks the clickable element that shows the text [label]. */
    fun click(activity: Activity, label: String) {
        // Failing with the texts actually shown makes a wrong label easy to spot. The loop below
        // then climbs from the digit's Text to the clickable key around it.
        var node: SemanticsNode? = nodes(activity).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
        } ?: error("no \"$label\" in ${AppRun.texts(activity)}")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Settling after each press lets the next key see the entry that this press updated.
        AppRun.settle(100)
    }

    /**
     * One click per character, in order: "246810" presses the keys 2, 4, 6, 8, 1 and 0.
     */
    fun enter(activity: Activity, digits: String) = digits.forEach { click(activity, it.toString()) }

    /**
     * Draws the pattern of dot numbers [dots] on the grid that follows the text [above] (the
     * grid spans the column's width, [gap] dp below that text). Dot n sits at column (n-1)/3 and
     * row (n-1)%3 of the 3x3 grid, a quarter of the side apart.
     */
    fun draw(activity: Activity, above: String, gap: Float, dots: List<Int>) {
        // Drawing lays the dots out (PatternCanvasDrawer places them on its first draw).
        AppRun.screenshot(activity, "pattern-${activity.javaClass.simpleName}")
        // Gap and margin are given in dp and scaled to pixels here; at xxhdpi the density is 3, so
        // 10 dp is 30 px.
        val density = activity.resources.displayMetrics.density
        val text = nodes(activity).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == above }
        }.boundsInWindow
        val decor = activity.window.decorView
        // The grid is taken to span the window's width less a 10 dp margin on each side.
        val left = 10 * density
        val side = decor.width - 2 * left
        // The grid's top is gap dp below the text's bottom edge. boundsInWindow uses the same
        // coordinates as the touches sent to the decor view.
        val top = text.bottom + gap * density
        val start = SystemClock.uptimeMillis()
        dots.forEachIndexed { i, n ->
            val x = left + ((n - 1) / 3 + 1) * side / 4
            val y = top + ((n - 1) % 3 + 1) * side / 4
            // Only the first dot starts the gesture and the rest are moves, so all the dots join
            // one stroke.
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            touch(decor, start, action, x, y)
        }
        // The UP ends the stroke after the last dot.
        touch(decor, start, MotionEvent.ACTION_UP, 0f, 0f)
        AppRun.settle()
    }

    private fun touch(decor: View, start: Long, action: Int, x: Float, y: Float) {
        // Every event carries the same down time start, so they form one gesture. Its event time
        // is the current uptime.
        val event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0)
        decor.dispatchTouchEvent(event)
        // recycle hands the event back to MotionEvent's pool once it has been dispatched.
        event.recycle()
        AppRun.settle(50)
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        // Returns an empty list when the window has no Compose root, so click fails with its "no
        // ..." message instead of a null error.
        val root = findRoot(activity.window.decorView) ?: return emptyList()
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun findRoot(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findRoot(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
}
