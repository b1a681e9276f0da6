/*
 * Shared helpers for the home screen tests: they set up the device state (installed launcher apps,
 * usage access) and act on Compose screens through the semantics tree. Each action finds the
 * window's Compose root by walking the view tree, lists all unmerged semantics nodes, and picks
 * one by text, content description or editable action. It then invokes that node's semantics
 * action directly and settles the main looper, so the recomposition that follows can be seen.
 */
package com.appyhigh.applock.ui.home

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Process
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.appyhigh.applock.AppRun
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Starts the home screen the way the lock screen opens it, and waits for its list. */
fun launchHome(): HomeActivity {
    val home = AppRun.launch(HomeActivity::class.java)
    // Needs texts present as well as the loading label gone, since a screen that has not yet
    // composed also lacks the loading text.
    AppRun.runUntil { "Loading Apps..." !in AppRun.texts(home) && AppRun.texts(home).isNotEmpty() }
    return home
}

/** An app with a launcher entry, as the package manager lists it. */
fun installApp(packageName: String, label: String) {
    val launcher = ComponentName(packageName, "$packageName.MainActivity")
    val pm = shadowOf(AppRun.app.packageManager)
    // A launcher entry is an activity with a MAIN/LAUNCHER intent filter, which is what a query
    // for launchable apps finds.
    pm.addActivityIfNotPresent(launcher)
    pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    // Sets the label that the package manager reports for this package.
    pm.getInternalMutablePackageInfo(packageName).applicationInfo!!.nonLocalizedLabel = label
}

/** Usage access as the system holds it for this app. */
fun usageAccess(mode: Int) {
    val appOps = AppRun.app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    // Keyed by the op, this process's uid and the app's package, which is what a check of the
    // app's own usage access looks up.
    shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), AppRun.app.packageName, mode)
}

/** The package names in the LockedApp table. */
fun lockedApps(): List<String> =
    runBlocking { AppRun.app.singletonComponent.lockerRepositoryProvider.get().getLockedAppsFlow().first() }

/** Taps what shows [label] in the window under [root] (a dialog's, say): its click action. */
fun tapIn(root: View, label: String) {
    // first throws if no node shows exactly that text.
    var node: SemanticsNode? = allNodes(findRoot(root)!!.semanticsOwner.unmergedRootSemanticsNode).first { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
    }
    // The node holding the text is often not the clickable one, so this climbs to the first
    // ancestor that has a click action, such as a button around its label.
    while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
    // Throws if no ancestor is clickable.
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
    AppRun.settle()
}

/** The texts in the window under [root]. */
fun textsIn(root: View): List<String> =
    allNodes(findRoot(root)!!.semanticsOwner.unmergedRootSemanticsNode)
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

/** Types [text] into the editable field of the screen, as the keyboard would. */
fun typeInto(home: HomeActivity, text: String) {
    val field = allNodes(findRoot(home.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        .first { it.config.getOrNull(SemanticsActions.SetText) != null }
    // Sets the whole value at once; an empty string clears the field.
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    AppRun.settle()
}

/** How far below the top of the screen the icon described as [label] starts, in dp. */
fun iconTop(home: HomeActivity, label: String): Float =
    allNodes(findRoot(home.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        .first { label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        .boundsInRoot.top / home.resources.displayMetrics.density

/**
 * Depth-first search that returns the first Compose root in the view tree, or null if there is
 * none.
 */
private fun findRoot(v: View): ViewRootForTest? {
    if (v is ViewRootForTest) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) findRoot(v.getChildAt(i))?.let { return it }
    return null
}

/**
 * Pre-order list of the node followed by all its descendants.
 */
private fun allNodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { allNodes(it) }
