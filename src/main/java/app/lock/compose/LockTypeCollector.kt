/*
 * Feeds every LOCK_TYPE value from the store into StateFlowSink(viewModel, 0) for as long as the
 * flow is collected.
 */
package app.lock.compose

class LockTypeCollector(private val viewModel: LockViewModel) {
    suspend fun collect() {
        viewModel.dataRepository.store.observeMode("LOCK_TYPE")
            .collect(StateFlowSink(viewModel, 0))
    }
}
