/*
 * Checks that choosing an icon stores its index under APP_ICON and switches which launcher
 * activity-alias is enabled. open launches the screen and waits for its tiles, and tapIcon finds
 * the four tiles by their content description and invokes one tile's click action through Compose
 * semantics. After each tap the test waits on the stored value, read off the main thread, and then
 * compares the enabled state of all four aliases.
 */
package com.appyhigh.applock.ui.changeIcon

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.intPreferencesKey
import android.view.View
import android.view.ViewGroup
import com.appyhigh.applock.AppRun
import com.appyhigh.applock.storedOffMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangeIconActivityTest {
    @After
    fun close() = AppRun.close()

    /**
     * Holds the index of the chosen icon: the test expects 1 for the calculator and 0 for the
     * original.
     */
    private val appIcon = intPreferencesKey("APP_ICON")

    private fun open(): ChangeIconActivity {
        val activity = AppRun.launch(ChangeIconActivity::class.java)
        // Waits until composition has put the tiles' texts on screen.
        AppRun.runUntil { "Calculator" in AppRun.texts(activity) }
        return activity
    }

    /** The launcher alias of each icon as the package manager has it now. */
    private fun aliases(): Map<String, Int> = listOf("ORIGINAL", "CALCULATOR", "COMPASS", "RECORDER").associateWith {
        // COMPONENT_ENABLED_STATE_DEFAULT would show here for an alias the screen never touched;
        // the asserted maps need every alias set explicitly.
        AppRun.app.packageManager.getComponentEnabledSetting(ComponentName(AppRun.app, "com.appyhigh.applock.$it"))
    }

    @Test
    fun choosingTheCalculatorStoresItAndSwitchesTheLauncherIcon() {
        val screen = open()
        assertTrue(AppRun.texts(screen).containsAll(listOf("Change App Icon", "Compass", "Recorder", "App Lock")))

        tapIcon(screen, 0) // the calculator tile
        // Read with storedOffMain because the screen writes from the main thread, and blocking
        // that thread here would stall the write.
        AppRun.runUntil { storedOffMain()[appIcon] == 1 }
        val enabled = PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        val disabled = PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        assertEquals(mapOf("ORIGINAL" to disabled, "CALCULATOR" to enabled, "COMPASS" to disabled, "RECORDER" to disabled), aliases())

        // Reopened, the screen has the calculator as the icon in use: choosing the original one is
        // a change again (choosing the one in use does nothing).
        val reopened = open()
        tapIcon(reopened, 3) // the original icon
        AppRun.runUntil { storedOffMain()[appIcon] == 0 }
        assertEquals(mapOf("ORIGINAL" to enabled, "CALCULATOR" to disabled, "COMPASS" to disabled, "RECORDER" to disabled), aliases())
    }

    /** Taps the [index]th icon tile (calculator, compass, recorder, original): each image reads "App Icon". */
    private fun tapIcon(activity: ChangeIconActivity, index: Int) {
        val root = findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // Only clickable nodes carrying that description count, so an image whose parent holds the
        // click would not be found.
        val tiles = allNodes(root).filter {
            "App Icon" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config
        }
        // Fails at once if the number of tiles changes, instead of tapping the wrong one.
        assertEquals(4, tiles.size)
        // Invokes the click handler directly, without touch dispatch.
        tiles[index].config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.settle()
    }

    private fun findRoot(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findRoot(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun allNodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { allNodes(it) }
}
