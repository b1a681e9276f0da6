/*
 * A suspending task that asks the view model's repository to delete one given locked-app entity.
 */
package app.applock.ui

import app.vault.LockedAppEntity

class DeleteRecordCoroutine(
    private val viewModel: AppListViewModel,
    private val lockedApp: LockedAppEntity,
) {

    suspend fun run() {
        viewModel.repository.deleteRecords(lockedApp)
    }
}
