/*
 * Tests the permission screen's rows for usage access, notifications, location and background
 * location. Each row shows "Granted" or "Not granted" from permission state set through
 * Robolectric shadows. Tapping a row opens the system settings page for usage access or requests
 * the runtime permission, and the rows are re-read once the result comes back. With everything
 * granted, the screen starts the PIN set-up screen and finishes. The background location row
 * refuses to ask while location is not granted.
 */
package com.appyhigh.applock.ui.onboarding

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.provider.Settings
import com.appyhigh.applock.AppRun
import com.appyhigh.applock.ui.lock.SetPinActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {
    @After
    fun close() = AppRun.close()

    private fun launch(): PermissionActivity =
        AppRun.launch(PermissionActivity::class.java).also { AppRun.settle() }

    /** Usage access as the system sets it for this app, before the user turns it on (or after). */
    private fun usageAccess(mode: Int) {
        val appOps = AppRun.app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), AppRun.app.packageName, mode)
    }

    private fun grantedCount(activity: PermissionActivity) = AppRun.texts(activity).count { it == "Granted" }

    @Test
    fun rowsShowTheirStateAndATapAsksForThePermissionOrOpensItsSettings() {
        // At the start only fine location is granted, so one row shows "Granted" and three show
        // "Not granted".
        usageAccess(AppOpsManager.MODE_DEFAULT)
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = launch()
        val texts = AppRun.texts(activity)
        for (title in listOf("Usage access", "Notifications", "Location", "Background location")) {
            assertTrue(texts.toString(), title in texts)
        }
        assertEquals(texts.toString(), 3, texts.count { it == "Not granted" })
        assertEquals(1, grantedCount(activity))

        tap(activity, "Usage access")
        // The settings page is started for a result, so the screen is told when it returns.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.action)
        // The data URI names this app's own package.
        assertEquals("package:com.appyhigh.applock", settings.dataString)
        // Access is turned on before the result is delivered. With RESULT_CANCELED, the count
        // still rises to 2, so the screen re-reads the mode whatever the result code.
        usageAccess(AppOpsManager.MODE_ALLOWED)
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        AppRun.settle()
        assertEquals(2, grantedCount(activity))

        tap(activity, "Notifications")
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Robolectric only records the request. The grant is therefore set on the shadow app, and
        // the callback is called with the request's own code and permissions.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        AppRun.settle()
        assertEquals(3, grantedCount(activity))
        // Still null because background location is not granted, so the screen does not move on.
        assertNull(AppRun.nextStarted(activity))
    }

    @Test
    fun backgroundLocationIsAskedOnlyAfterLocation() {
        val activity = launch()
        tap(activity, "Background location")
        assertEquals("Grant previous Location permission first", ShadowToast.getTextOfLatestToast())
        // Null means no permission request was made at all.
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun withAllGrantedItMovesOnToSettingThePin() {
        shadowOf(AppRun.app).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val activity = launch()
        // With all four granted, the screen moves on by itself at launch, with no tap.
        AppRun.runUntil { AppRun.nextStarted(activity) != null }
        assertEquals(SetPinActivity::class.java.name, AppRun.nextStarted(activity))
        assertTrue(activity.isFinishing)
    }
}
