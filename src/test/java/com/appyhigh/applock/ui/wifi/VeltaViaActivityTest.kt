/*
 * Tests the VeltaVia screen, which keeps a list of Wi-Fi networks in the locker repository.
 * connectedTo makes Robolectric's WifiManager report an SSID. launch opens the activity and wraps
 * it in a Screen for reading texts and tapping. stored reads the repository's flow once. The tests
 * add the current network and delete it, open and dismiss the help dialog, and try adding with no
 * connection, which must show a toast and store nothing.
 */
package com.appyhigh.applock.ui.wifi

import android.content.Context
import android.net.wifi.WifiManager
import app.vault.VeltaViaEntity
import com.appyhigh.applock.AppRun
import com.appyhigh.applock.ui.home.tapIn
import com.appyhigh.applock.ui.home.textsIn
import com.appyhigh.applock.ui.location.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class VeltaViaActivityTest {
    @After
    fun close() = AppRun.close()

    /**
     * first() takes only the flow's current list, so callers wrap stored() in runUntil to see
     * writes that land later.
     */
    private fun stored(): List<VeltaViaEntity> = runBlocking {
        AppRun.app.singletonComponent.lockerRepositoryProvider.get().getVeltaViaFlow().first()
    }

    /** The device is on Wi-Fi [ssid] (WifiInfo reports it in quotes, as the system does). */
    private fun connectedTo(ssid: String) {
        val wifiManager = AppRun.app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        // WifiInfo has no public setter, so the SSID is set through its shadow before the info is
        // installed on the manager's shadow.
        shadowOf(info).setSSID(ssid)
        shadowOf(wifiManager).setConnectionInfo(info)
    }

    private fun launch(): Pair<VeltaViaActivity, Screen> {
        val activity = AppRun.launch(VeltaViaActivity::class.java)
        AppRun.settle()
        return activity to Screen(activity)
    }

    @Test
    fun theCurrentNetworkIsAddedShownStoredAndDeleted() {
        connectedTo("HomeNet")
        val (activity, screen) = launch()
        assertTrue(screen.texts().toString(), "Safe WiFis" in screen.texts())
        // The screen's interstitial went to the ad stand-in, which never fills.
        AppRun.runUntil { activity.adLoadFailed }
        screen.tap("Add the current network")

        AppRun.runUntil { stored().isNotEmpty() }
        // One entry only, with the network name as both id and ssid and without the quotes
        // WifiInfo reports it in.
        assertEquals(listOf("HomeNet" to "HomeNet"), stored().map { it.id to it.ssid })
        AppRun.runUntil { "HomeNet" in screen.texts() }

        screen.tap("Delete")
        AppRun.runUntil { stored().isEmpty() }
        AppRun.runUntil { "HomeNet" !in screen.texts() }
    }

    @Test
    fun theHelpIconOpensTheHelpDialogAndDismissClosesIt() {
        val (_, screen) = launch()
        screen.tap("Help")
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog has its own window, so its texts are read from that decor view and not
        // through the activity's Screen.
        assertTrue(textsIn(dialog.window!!.decorView).toString(), "Safe WiFis" in textsIn(dialog.window!!.decorView))
        tapIn(dialog.window!!.decorView, "Dismiss")
        assertFalse(dialog.isShowing)
    }

    @Test
    fun withoutAConnectionNothingIsAdded() {
        val (_, screen) = launch()
        screen.tap("Add the current network")
        // No connection info was set on the shadow, so adding fails at once with this toast and
        // nothing reaches the repository.
        assertEquals("Failed: Wi-Fi Inaccessible.", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<VeltaViaEntity>(), stored())
    }
}
