/*
 * Collects the service's re-lock time flow into a LockEventCollector with second argument 4,
 * suspending until collection ends.
 */
package app.lock.monitor

import com.appyhigh.applock.services.AppLockService

class PreferenceFlowCollector(private val service: AppLockService) {

    suspend operator fun invoke() {
        service.dataRepository.reLockTime().collect(LockEventCollector(service, 4))
    }

}
