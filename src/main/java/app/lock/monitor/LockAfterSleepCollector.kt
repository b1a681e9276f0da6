/*
 * Collects the service's lock-after-sleep flow into a LockEventCollector with second argument 3,
 * suspending until collection ends.
 */
package app.lock.monitor

import com.appyhigh.applock.services.AppLockService

class LockAfterSleepCollector(private val service: AppLockService) {

    suspend operator fun invoke() {
        service.dataRepository.lockAfterSleep().collect(LockEventCollector(service, 3))
    }

}
