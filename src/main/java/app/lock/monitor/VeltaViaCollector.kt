/*
 * Collects the locker repository's VeltaVia flow into a LockEventCollector with second argument 1,
 * suspending until collection ends.
 */
package app.lock.monitor

import com.appyhigh.applock.services.AppLockService

class VeltaViaCollector(private val service: AppLockService) {

    suspend operator fun invoke() {
        service.lockerRepository.getVeltaViaFlow().collect(LockEventCollector(service, 1))
    }

}
