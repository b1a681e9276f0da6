/*
 * Collects the service's premium status flow into a LockEventCollector with second argument 6,
 * suspending until collection ends.
 */
package app.lock.monitor

import com.appyhigh.applock.services.AppLockService

class PremiumStatusCollector(private val service: AppLockService) {

    suspend operator fun invoke() {
        service.dataRepository.premiumStatus().collect(LockEventCollector(service, 6))
    }

}
