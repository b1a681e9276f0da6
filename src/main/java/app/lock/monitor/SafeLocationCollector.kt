/*
 * Collects the locker repository's safe location flow into a LockEventCollector with second
 * argument 2, suspending meanwhile.
 */
package app.lock.monitor

import com.appyhigh.applock.services.AppLockService

class SafeLocationCollector(private val service: AppLockService) {

    suspend operator fun invoke() {
        service.lockerRepository.getSafeLocationFlow().collect(LockEventCollector(service, 2))
    }

}
