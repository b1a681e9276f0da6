/*
 * Collects the service's subscription expiry timer flow into a LockEventCollector with second
 * argument 5, suspending meanwhile.
 */
package app.lock.monitor

import com.appyhigh.applock.services.AppLockService

class SettingsFlowCollector(private val service: AppLockService) {

    suspend operator fun invoke() {
        service.dataRepository.subscriptionExpiryTimer().collect(LockEventCollector(service, 5))
    }

}
