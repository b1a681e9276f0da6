/*
 * Drives the lock service through usage events and checks when it opens the lock screen.
 * startService installs one locked package with an icon, stores a PIN, inserts its row, starts the
 * service from the intent that AppLockService.start queued, and waits until the service has loaded
 * that list. toFront feeds ACTIVITY_RESUMED events into the shadow usage stats, lets the looper
 * run 1.5 s, and drains every lock-screen intent started meanwhile. Preferences, the trusted wifi
 * and safe locations are set before or during a test, and the test waits on the service's fields
 * to reflect each change before it checks anything.
 */
package com.appyhigh.applock.services

import android.Manifest
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.net.wifi.WifiManager
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow.LockerRepository
import app.vault.LocationData
import app.vault.LockedAppEntity
import app.vault.VeltaViaEntity
import com.appyhigh.applock.AppRun
import com.appyhigh.applock.ui.lock.LockActivity
import com.appyhigh.applock.ui.lock.LockUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class AppLockServiceTest {
    private val app get() = AppRun.app
    private val own get() = app.packageName
    /**
     * lateinit, so stop must first check that it is set, for a test that fails before
     * startService.
     */
    private lateinit var controller: ServiceController<AppLockService>
    private val service get() = controller.get()

    @After
    fun stop() {
        if (::controller.isInitialized) controller.destroy()
        AppRun.close()
    }

    private fun locker(block: suspend LockerRepository.() -> Unit) {
        // Runs the DAO work on an IO thread and drives the main looper until it completes, so no
        // Room call runs on the main thread.
        val job = CoroutineScope(Dispatchers.IO).launch { app.singletonComponent.lockerRepositoryProvider.get().block() }
        AppRun.runUntil { job.isCompleted }
    }

    /**
     * Writes a long preference through the DataStore; the service sees it only after its own
     * collection runs, hence the waits on service fields after each call.
     */
    private fun setLong(key: String, value: Long) = AppRun.edit { dataStore.edit { it[longPreferencesKey(key)] = value } }

    /** Starts the service as the app does, with [LOCKED] locked, once it has read the locked apps. */
    private fun startService() {
        val info = ApplicationInfo().apply { packageName = LOCKED }
        // LOCKED is registered with the package manager together with an icon, so lookups of its
        // info and icon find something.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = LOCKED; applicationInfo = info })
        val icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
        shadowOf(app.packageManager).setApplicationIcon(LOCKED, BitmapDrawable(app.resources, icon))
        AppRun.edit {
            setBoolean("PASSCODE_SET", true)
            // Sets the passcode as set, with the six-digit PIN that unlockWithPin enters later.
            dataStore.edit { it[stringPreferencesKey("PIN")] = "246810" }
        }
        locker { lockedAppDao.insert(LockedAppEntity(LOCKED, "Locked")) }
        // start only asks the system for the service; Robolectric queues the intent, which is then
        // taken off the queue and used to build and start the service by hand.
        AppLockService.start(app)
        val intent = shadowOf(app).nextStartedService
        // startCommand(0, 1) means no flags and start id 1.
        controller = Robolectric.buildService(AppLockService::class.java, intent).create().startCommand(0, 1)
        // Waits for the service to load the row inserted above; list equality also rules out any
        // extra entries.
        AppRun.runUntil { service.lockedApps == listOf(LOCKED) }
    }

    /** [packages] come to the front one after another; returns the apps the lock screen opened for. */
    private fun toFront(vararg packages: String): List<String?> {
        val usage = shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        val now = System.currentTimeMillis()
        // Each event gets its own millisecond (now, now + 1, and so on), so the service sees them
        // in the given order and the last one is in front.
        packages.forEachIndexed { i, p -> usage.addEvent(p, now + i, UsageEvents.Event.ACTIVITY_RESUMED) }
        // Sleeps past the newest timestamp, now + size - 1, plus a margin, so all the events lie
        // in the past when the service polls.
        Thread.sleep(packages.size + 5L)
        AppRun.settle(1500)
        // Drains the queue of started activities; each one must be the lock screen, started with
        // NEW_TASK as a start from a non-activity context requires, and it yields the package it
        // locks.
        return generateSequence { shadowOf(app).nextStartedActivity }.map {
            assertEquals(LockActivity::class.java.name, it.component!!.className)
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, it.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
            it.getStringExtra(LockActivity.EXTRA_PACKAGE)
        }.toList()
    }

    /** The lock screen as the service opened it for [LOCKED], in front. */
    private fun lockScreen(): LockActivity {
        val intent = Intent(app, LockActivity::class.java).putExtra(LockActivity.EXTRA_PACKAGE, LOCKED)
        // The app's own package comes to the front as if the lock screen were showing; nothing is
        // locked for it.
        return AppRun.launch(LockActivity::class.java, intent).also { toFront(own) }
    }

    /** Passes [LOCKED]'s lock screen with the right PIN; returns what opens as the app is back in front. */
    private fun unlockWithPin(): List<String?> {
        val lock = lockScreen()
        LockUi.enter(lock, "246810")
        // Waits for the lock screen to finish, which the test takes as the PIN being accepted.
        AppRun.runUntil { lock.isFinishing }
        return toFront(LOCKED)
    }

    @Test
    fun onlyALockedAppInFrontOpensTheLockScreen() {
        startService()
        // OTHER is not locked and own is the app itself, so only LOCKED yields a lock screen.
        assertEquals(listOf(LOCKED), toFront(OTHER, own, LOCKED))
    }

    @Test
    fun backOnTheLockScreenLeavesTheAppLocked() {
        startService()
        assertEquals(listOf(LOCKED), toFront(LOCKED))
        val lock = lockScreen()
        // Back finishes the lock screen without unlocking, so LOCKED is asked again when it
        // returns.
        lock.onBackPressedDispatcher.onBackPressed()
        assertTrue(lock.isFinishing)
        assertEquals(listOf(LOCKED), toFront(LOCKED))
    }

    @Test
    fun anUnlockedAppIsAskedAgainOnlyAfterTheReLockTime() {
        startService()
        assertEquals(listOf(LOCKED), toFront(LOCKED))
        // Unlocked, it is not asked again while it stays in front, also when it moves on inside itself.
        assertEquals(emptyList<String>(), unlockWithPin())
        assertEquals(emptyList<String>(), toFront(LOCKED, OTHER, own))
        // RE_LOCK_TIME 0: asked again as soon as it comes back.
        assertEquals(listOf(LOCKED), toFront(OTHER, LOCKED))
        unlockWithPin()
        // With a re-lock time of one minute, the recent unlock still holds when LOCKED returns.
        setLong("RE_LOCK_TIME", 60_000)
        // Waits until the service has picked up the new value; checking earlier would race the
        // preference collection.
        AppRun.runUntil { service.reLockTime == 60_000L }
        assertEquals(emptyList<String>(), toFront(OTHER, LOCKED))
    }

    @Test
    fun lockAfterSleepForgetsTheUnlockWhenTheScreenGoesOff() {
        // Both preferences are written before the service starts, and the wait below makes sure
        // the service has read them.
        setLong("RE_LOCK_TIME", 60_000)
        AppRun.edit { setBoolean("LOCK_AFTER_SLEEP", true) }
        startService()
        AppRun.runUntil { service.lockAfterSleep && service.reLockTime == 60_000L }
        assertEquals(listOf(LOCKED), toFront(LOCKED))
        unlockWithPin()
        // Turning the screen off clears the unlock, so a return within the 60 s re-lock time asks
        // again.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        assertEquals(listOf(LOCKED), toFront(LOCKED))
    }

    @Test
    fun nothingIsLockedOnATrustedWifi() {
        // Stores a row whose ssid matches the connection info set below.
        locker { veltaViaDao.insert(VeltaViaEntity().apply { id = "1"; ssid = "HomeNet" }) }
        val wifi = ShadowWifiInfo.newInstance()
        shadowOf(wifi).setSSID("HomeNet")
        // The shadow WifiManager reports HomeNet as the current connection.
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifi)
        startService()
        // Waits for the service to load the trusted list before LOCKED comes to the front.
        AppRun.runUntil { service.trustedWifi.isNotEmpty() }
        assertEquals(emptyList<String>(), toFront(LOCKED))
    }

    @Test
    fun withoutPremiumOnlyTheFirstSafeLocationCounts() {
        fun place(lat: Double) = LocationData().apply { title = "p$lat"; latitude = lat; longitude = 10.0; radius = 100 }
        locker {
            // Inserted first, the place at latitude 50.0 is the first safe location, and the
            // device is far from it.
            safeLocationDao.insert(place(50.0))
            safeLocationDao.insert(place(48.0))
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // 0.0003 degrees of latitude is about 33 m, inside the 100 m radius of the place at 48.0.
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.0003; longitude = 10.0; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(here)
        startService()
        // Waits until both rows are loaded, so the lock that follows comes from counting only the
        // first place and not from a row that has not loaded yet.
        AppRun.runUntil { service.safeLocations.size == 2 }
        assertEquals(listOf(LOCKED), toFront(LOCKED))
        // Premium (the billing stand-in never grants it): every safe location counts.
        AppRun.edit { setBoolean("PREMIUM_SUBSCRIBED", true) }
        // Sets the expiry one day ahead (86 400 000 ms).
        setLong("SUBSCRIPTION_EXPIRY", System.currentTimeMillis() + 86_400_000)
        AppRun.runUntil { service.premium && service.subscriptionExpiry > 0 }
        // Now the second place, where the device is, counts too, so LOCKED opens nothing.
        assertEquals(emptyList<String>(), toFront(OTHER, LOCKED))
    }

    private companion object {
        const val LOCKED = "com.example.locked"
        const val OTHER = "com.example.other"
    }
}
