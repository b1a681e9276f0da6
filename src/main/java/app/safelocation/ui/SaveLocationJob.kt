/*
 * Wraps one DAO insert of a safe location so it can run as a suspending job.
 */
package app.safelocation.ui

import app.vault.LocationData

/**
 * Launched by LocationActionHandler's Create button in the view model's scope.
 */
internal class SaveLocationJob(
    private val viewModel: SafeLocationViewModel,
    private val location: LocationData,
) {
    /**
     * Inserts [location] into the SafeLocation table; its id of 0 lets the database pick the key.
     */
    suspend fun save() {
        // Suspends until the insert returns; any exception it throws reaches the coroutine that
        // called save.
        viewModel.lockerRepository.safeLocationDao.insert(location)
    }
}
