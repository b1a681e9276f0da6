/*
 * Tests the safe-locations screen against the locker repository's stored LocationData list. Before
 * every test, the device's position is set through Robolectric's LocationManager shadow. Each test
 * launches the activity, drives it through a Screen, then reads one emission of the repository
 * flow to see what was saved. The first test creates, shows and deletes one place. The second
 * inserts a place first and expects a second one to be refused with a toast and a start of the
 * paywall activity.
 */
package com.appyhigh.applock.ui.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.vault.LocationData
import com.appyhigh.applock.AppRun
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SafeLocationActivityTest {
    @After
    fun close() = AppRun.close()

    /**
     * A getter, not a stored val, so every use asks the current app's singleton component for the
     * repository again.
     */
    private val repository get() = AppRun.app.singletonComponent.lockerRepositoryProvider.get()

    /**
     * first() takes one snapshot of the flow, and runBlocking lets it serve as a condition that
     * AppRun.runUntil checks repeatedly.
     */
    private fun stored(): List<LocationData> = runBlocking { repository.getSafeLocationFlow().first() }

    /** The device is at the Eiffel Tower, as the network provider last saw it. */
    @Before
    fun hereIsTheDevice() {
        // Both location permissions are granted and the network provider is enabled, so the screen
        // can read the last known fix without a prompt.
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = AppRun.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(
            LocationManager.NETWORK_PROVIDER,
            Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 48.8584; longitude = 2.2945 },
        )
    }

    private fun launch(): Pair<SafeLocationActivity, Screen> {
        val activity = AppRun.launch(SafeLocationActivity::class.java)
        // Settling before the Screen is made lets the first composition finish before its
        // semantics are read.
        AppRun.settle()
        return activity to Screen(activity)
    }

    @Test
    fun theCurrentPlaceIsAddedUnderItsNameShownStoredAndDeleted() {
        val (_, screen) = launch()
        assertTrue(screen.texts().toString(), "Safe Locations" in screen.texts())
        // tapLowest hits the floating add button, which opens the "New Safe Location" dialog.
        screen.tapLowest()
        assertTrue(screen.texts().toString(), "New Safe Location" in screen.texts())
        screen.type("Home")
        screen.tap("Create")

        AppRun.runUntil { stored().isNotEmpty() }
        val place = stored().single()
        assertEquals("Home", place.title)
        // The coordinates equal the faked network fix to within 1e-9, so the new place is taken
        // from the device's last known location.
        assertEquals(48.8584, place.latitude, 1e-9)
        assertEquals(2.2945, place.longitude, 1e-9)
        // A new place gets radius 100. Its row shows the coordinates to five decimals with the
        // radius in metres, so 48.8584 becomes "48.85840" and 100 becomes "(100 m)".
        assertEquals(100, place.radius)
        AppRun.runUntil { "Home" in screen.texts() }
        // The dialog's title is gone because Screen reads only dialogs that are still showing.
        assertFalse("New Safe Location" in screen.texts())
        assertTrue(screen.texts().toString(), "48.85840, 2.29450 (100 m)" in screen.texts())

        screen.tap("Delete")
        AppRun.runUntil { stored().isEmpty() }
        AppRun.runUntil { "Home" !in screen.texts() }
    }

    @Test
    fun aSecondPlaceWithoutPremiumOpensThePaywallAndStoresNothing() {
        // Inserted straight through the DAO, so one place already exists when the activity starts
        // and the add button meets the free limit.
        runBlocking { repository.safeLocationDao.insert(LocationData().apply { title = "Home"; radius = 100 }) }
        val (activity, screen) = launch()
        AppRun.runUntil { "Home" in screen.texts() }

        screen.tapLowest()
        assertEquals("Free Limit Reached", ShadowToast.getTextOfLatestToast())
        // The start is awaited rather than read at once. nextStarted yields a class name, compared
        // here as a string.
        AppRun.runUntil { AppRun.nextStarted(activity) != null }
        assertEquals("com.appyhigh.applock.ui.premium.PaywallActivity", AppRun.nextStarted(activity))
        assertFalse("New Safe Location" in screen.texts())
        // Only the inserted place remains: the refused add stored nothing.
        assertEquals(listOf("Home"), stored().map { it.title })
    }
}
