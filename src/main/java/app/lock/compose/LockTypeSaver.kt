/*
 * Writes the given lock type to the store under the LOCK_TYPE key.
 */
package app.lock.compose

class LockTypeSaver(
    private val viewModel: LockViewModel,
    private val lockType: Int
) {
    suspend fun save() {
        viewModel.dataRepository.store.setInt("LOCK_TYPE", lockType)
    }
}
