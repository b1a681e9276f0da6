package app.lock.monitor

import com.appyhigh.applock.services.AppLockService

class LockedAppsCollector(private val service: AppLockService) {

    /**
     * Suspends the caller until the locked-apps flow completes or the coroutine is cancelled.
     */
    suspend operator fun invoke() {
        // The second argument selects which change the collector reacts to.
        service.lockerRepository.getLockedAppsFlow().collect(LockEventCollector(service, 0))
    }

}
