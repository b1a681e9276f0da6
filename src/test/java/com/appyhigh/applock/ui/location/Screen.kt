/*
 * Reads and drives the Compose UI of one activity, together with any dialogs it has open. It walks
 * each window's view tree to its Compose root and flattens the unmerged semantics tree. texts,
 * tap, tapLowest and type all start from nodes(), which is rebuilt on every call so it reflects
 * the current composition. Each action then calls AppRun.settle, so the next read sees its
 * effects.
 */
package com.appyhigh.applock.ui.location

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.appyhigh.applock.AppRun
import org.robolectric.shadows.ShadowDialog

/** What [activity] shows: its window and the dialogs open over it, read and touched as a user would. */
class Screen(private val activity: Activity) {
    private fun nodes(): List<SemanticsNode> {
        // isShowing drops dialogs that have been dismissed, so their old content does not stay in
        // texts().
        val windows = listOf(activity.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        // mapNotNull skips windows with no Compose root. Unmerged nodes keep each Text on its own
        // node instead of merging it into a clickable parent.
        return windows.mapNotNull { findRoot(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Static text and the contents of editable fields are both returned, so a typed value is found
     * as well as the labels.
     */
    fun texts(): List<String> =
        nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } +
            nodes().flatMap { it.config.getOrNull(SemanticsProperties.EditableText)?.let { t -> listOf(t.text) }.orEmpty() }

    /** Taps what shows [label] (a text or an icon's description). */
    fun tap(label: String) {
        // first throws when nothing shows the label. The loop below then climbs to the nearest
        // clickable ancestor, because a Text inside a button has no OnClick of its own.
        var node: SemanticsNode? = nodes().first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label)
        }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        click(node!!)
    }

    /** Taps the lowest button on the screen (the floating "+", whose icon has no description). */
    fun tapLowest() = click(nodes().filter { SemanticsActions.OnClick in it.config }.maxBy { it.boundsInRoot.bottom })

    /** Types [text] into the text field that shows. */
    fun type(text: String) {
        // SetText on the first editable node replaces its whole content in one call, not key by
        // key.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString(text))
        AppRun.settle()
    }

    private fun click(node: SemanticsNode) {
        // Invoking the semantics action runs the click handler directly, with no touch events.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.settle()
    }

    /**
     * Depth-first search that returns the first ViewRootForTest found, which is the view hosting
     * the Compose content.
     */
    private fun findRoot(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findRoot(v.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Pre-order flattening puts a node before its children, so first{} picks the outermost match.
     */
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
}
