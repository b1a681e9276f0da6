package app.safelocation.ui

/**
 * Launched by SubscribeAction in the view model's scope, not the activity's.
 */
internal class DeleteLocationJob(
    private val viewModel: SafeLocationViewModel,
    private val locationId: Int,
) {
    /**
     * Deletes the location with [locationId] from the Room database.
     */
    suspend fun delete() {
        viewModel.lockerRepository.safeLocationDao.deleteSafeLocation(locationId)
    }
}
