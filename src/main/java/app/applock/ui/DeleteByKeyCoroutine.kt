/*
 * Deletes, through the view model's repository, the records matching one package-name key.
 */
package app.applock.ui

class DeleteByKeyCoroutine(
    private val viewModel: AppListViewModel,
    private val key: String,
) {

    suspend fun run() {
        viewModel.repository.deleteRecordByPackageName(key)
    }
}
