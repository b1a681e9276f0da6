/*
 * Shared tap for the onboarding and settings tests. It finds the Compose root in the activity's
 * main window and flattens its unmerged semantics tree. It then picks the first node showing the
 * label as text or content description, and invokes the OnClick of that node or its nearest
 * clickable ancestor. Open dialogs are not searched.
 */
package com.appyhigh.applock.ui.onboarding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.appyhigh.applock.AppRun

/** Taps what shows [label] (a text or an icon's description) the way a finger would: its click action. */
fun tap(activity: Activity, label: String) {
    // The !! fails at once when the main window holds no Compose content.
    val root = findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    var node: SemanticsNode? = allNodes(root).first { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label)
    }
    // Climbs from the node that shows the label to the clickable element containing it.
    while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
    // Settling lets callers read the tap's effect straight after it returns.
    AppRun.settle()
}

private fun findRoot(v: View): ViewRootForTest? {
    if (v is ViewRootForTest) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) findRoot(v.getChildAt(i))?.let { return it }
    return null
}

private fun allNodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { allNodes(it) }
