/*
 * Runs as a foreground service that polls usage events every half second and opens LockActivity
 * when an app in lockedApps comes to the front. The collectors and the polling loop are launched
 * on one main-dispatcher scope, and the receiver runs on the main thread. Unlock state is the
 * unlocked map: the companion adds an app as in front, onForeground stamps the time it leaves and
 * compares that time with reLockTime on its return, and screen-off may clear the map.
 */
package com.appyhigh.applock.services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.location.Location
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.flow.LockerRepository
import app.flow.PreferenceFlows
import app.lock.monitor.LockAfterSleepCollector
import app.lock.monitor.LockedAppsCollector
import app.lock.monitor.PreferenceFlowCollector
import app.lock.monitor.PremiumStatusCollector
import app.lock.monitor.SafeLocationCollector
import app.lock.monitor.SettingsFlowCollector
import app.lock.monitor.VeltaViaCollector
import app.vault.LocationData
import app.vault.VeltaViaEntity
import com.appyhigh.applock.App
import com.appyhigh.applock.R
import com.appyhigh.applock.ui.lock.LockActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Watches which app comes to the front (usage events) and opens the lock screen for a locked app.
 * The seven collectors of app.lock.monitor keep its view of the settings current.
 *
 * An app unlocked on the lock screen is not asked again while it stays in front, nor when it
 * comes back within the re-lock time after leaving it. With lock-after-sleep, the screen going off
 * forgets every unlock. On a trusted Wi-Fi network, or inside a safe location, nothing is locked;
 * without premium only the first safe location counts (the others show as "Disabled").
 */
class AppLockService : Service() {
    /**
     * Assigned from the singleton component in onCreate, before any collector is launched.
     */
    lateinit var dataRepository: PreferenceFlows
    lateinit var lockerRepository: LockerRepository

    // The settings, set by LockEventCollector.
    var lockedApps: List<String> = emptyList()
    var trustedWifi: List<VeltaViaEntity> = emptyList()
    var safeLocations: List<LocationData> = emptyList()
    var lockAfterSleep = false
    /** In milliseconds; 0 asks again at once. */
    var reLockTime = 0L
    /**
     * Epoch milliseconds, since isPremium compares it with the current time; premium counts only
     * while premium is true and this time still lies ahead.
     */
    var subscriptionExpiry = 0L
    var premium = false

    /**
     * SupervisorJob keeps a failing collector from cancelling the others or the polling loop;
     * every coroutine here starts on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The app last seen coming to the front. */
    private var foregroundPackage: String? = null

    /** Unlocked apps, with the time each left the front (null while it is in front). */
    private val unlocked = HashMap<String, Long?>()

    /** Start of the next usage-events query. */
    private var queryFrom = 0L

    private val screenOffReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Without lock-after-sleep the broadcast changes nothing. With it, apps still in front
            // are dropped too, and clearing foregroundPackage lets the same app's next resume pass
            // onForeground's same-package check.
            if (lockAfterSleep) {
                unlocked.clear()
                // What is in front when the screen comes back on is checked again.
                foregroundPackage = null
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        running = this
        val component = (applicationContext as App).singletonComponent
        dataRepository = component.preferenceFlowsProvider.get()
        lockerRepository = component.lockerRepositoryProvider.get()
        // Going foreground comes first: a service started through startForegroundService, as start
        // does, must call startForeground promptly or the system stops it.
        startInForeground()
        scope.launch { LockedAppsCollector(this@AppLockService)() }
        scope.launch { VeltaViaCollector(this@AppLockService)() }
        scope.launch { SafeLocationCollector(this@AppLockService)() }
        scope.launch { LockAfterSleepCollector(this@AppLockService)() }
        scope.launch { PreferenceFlowCollector(this@AppLockService)() }
        scope.launch { SettingsFlowCollector(this@AppLockService)() }
        scope.launch { PremiumStatusCollector(this@AppLockService)() }
        // Screen-off is delivered only to receivers registered at runtime, so the receiver is
        // registered here and unregistered in onDestroy.
        registerReceiver(screenOffReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
        queryFrom = System.currentTimeMillis()
        scope.launch {
            while (isActive) {
                checkForeground()
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    /**
     * START_STICKY has the system recreate the service after killing it; onCreate then starts over
     * with an empty unlocked map and a new query window.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        running = null
        scope.cancel()
        unregisterReceiver(screenOffReceiver)
        super.onDestroy()
    }

    private fun startInForeground() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.lock_service_channel), NotificationManager.IMPORTANCE_LOW),
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.lock_service_running))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .build()
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
    }

    /** Goes through the apps that came to the front since the last check. */
    private fun checkForeground() {
        // The windows meet without overlapping: with queryFrom 1000 and now 1500, events from 1000
        // to just before 1500 are read, and the next query starts at 1500.
        val now = System.currentTimeMillis()
        val events = (getSystemService(USAGE_STATS_SERVICE) as UsageStatsManager).queryEvents(queryFrom, now)
        queryFrom = now
        val event = UsageEvents.Event()
        while (events.getNextEvent(event)) {
            // ACTIVITY_RESUMED has the value of the older MOVE_TO_FOREGROUND.
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                onForeground(event.packageName, event.timeStamp)
            }
        }
    }

    private fun onForeground(packageName: String, time: Long) {
        val previous = foregroundPackage
        // Another resume of the app already in front, such as one of its other activities, changes
        // nothing.
        if (packageName == previous) return
        foregroundPackage = packageName
        // An unlocked app still marked as in front gets the time it left, which opens its re-lock
        // window.
        if (previous != null && unlocked.containsKey(previous) && unlocked[previous] == null) {
            unlocked[previous] = time
        }
        // This app, the lock screen included, is never locked.
        if (packageName == this.packageName) return
        if (packageName !in lockedApps) return
        // An app still in front, or back within reLockTime, stays unlocked and is marked in front
        // again; otherwise its entry is removed and the lock follows. With reLockTime 5000 and a
        // leave at 10000, a return at 14000 passes (4000 < 5000), but a return at 15000 does not.
        if (unlocked.containsKey(packageName)) {
            val leftAt = unlocked[packageName]
            if (leftAt == null || time - leftAt < reLockTime) {
                unlocked[packageName] = null
                return
            }
            unlocked.remove(packageName)
        }
        // Passing here adds no unlock entry, so the app is checked again on its next resume.
        if (onTrustedWifi() || inSafeLocation()) return
        startActivity(
            Intent(this, LockActivity::class.java)
                .putExtra(LockActivity.EXTRA_PACKAGE, packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    private fun isPremium() = premium && subscriptionExpiry > System.currentTimeMillis()

    private fun onTrustedWifi(): Boolean {
        if (trustedWifi.isEmpty()) return false
        @Suppress("DEPRECATION")
        val ssid = (applicationContext.getSystemService(WIFI_SERVICE) as WifiManager).connectionInfo?.ssid?.removeSurrounding("\"")
            ?: return false
        // Quotes are stripped on both sides, so a stored name matches whether or not it kept them.
        return trustedWifi.any { it.ssid?.removeSurrounding("\"") == ssid }
    }

    private fun inSafeLocation(): Boolean {
        // Without premium only the first saved place counts; with three places saved, the last two
        // are ignored.
        val places = if (isPremium()) safeLocations else safeLocations.take(1)
        if (places.isEmpty()) return false
        // Either location permission is enough; with neither, no place counts.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // The newest last-known fix among the enabled providers is used; with no fix at all, no
        // place counts.
        val here = locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?: return false
        val distance = FloatArray(1)
        // distanceBetween writes the distance in metres into distance[0], which is reused for
        // every place. A place counts when that distance is at most its radius, so 80 against a
        // radius of 100 counts.
        return places.any {
            Location.distanceBetween(here.latitude, here.longitude, it.latitude, it.longitude, distance)
            distance[0] <= it.radius
        }
    }

    companion object {
        private const val CHANNEL_ID = "app_lock_service"
        private const val NOTIFICATION_ID = 1
        /**
         * A locked app can stay in front for up to about this long before the lock screen is
         * started.
         */
        private const val POLL_INTERVAL_MS = 500L

        /** The service while it runs; the lock screen tells it of an unlock. */
        private var running: AppLockService? = null

        /** The lock screen of [packageName] was passed: it counts as unlocked, in front. */
        fun unlocked(packageName: String) {
            running?.unlocked?.put(packageName, null)
        }

        /** Starts watching; HomeActivity calls it on its start, once a lock is set. */
        fun start(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, AppLockService::class.java))
        }
    }
}
