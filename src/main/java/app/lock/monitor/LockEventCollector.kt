/*
 * Writes each value a flow emits into one setting on the lock service. The setting is fixed by
 * selector when the collector is built, so one collector serves exactly one flow.
 */
package app.lock.monitor

import app.vault.LocationData
import app.vault.VeltaViaEntity
import com.appyhigh.applock.services.AppLockService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps one of the lock service's settings current: each value the flow emits is stored in the
 * setting picked by [selector] (0 locked apps, 1 trusted Wi-Fi list, 2 safe locations,
 * 3 lock-after-sleep, 4 re-lock time, 5 subscription expiry, 6 premium).
 */
@Suppress("UNCHECKED_CAST")
class LockEventCollector(
    private val service: AppLockService,
    private val selector: Int,
) : FlowCollector<Any?> {
    /**
     * Any selector outside 0 to 5 writes premium. A null or wrongly typed value throws at the cast
     * and leaves the setting unchanged. The list element types are not checked by the cast.
     */
    override suspend fun emit(value: Any?) {
        when (selector) {
            0 -> service.lockedApps = value as List<String>
            1 -> service.trustedWifi = value as List<VeltaViaEntity>
            2 -> service.safeLocations = value as List<LocationData>
            3 -> service.lockAfterSleep = value as Boolean
            4 -> service.reLockTime = value as Long
            5 -> service.subscriptionExpiry = value as Long
            else -> service.premium = value as Boolean
        }
    }
}
