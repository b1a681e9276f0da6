/*
 * Feeds every PATTERN_SET boolean from the store into StateFlowSink(viewModel, 1) for as long as
 * the flow is collected.
 */
package app.lock.compose

import app.prefs.observeBoolean

class PatternSetCollector(private val viewModel: LockViewModel) {
    suspend fun collect() {
        viewModel.dataRepository.store.observeBoolean("PATTERN_SET")
            .collect(StateFlowSink(viewModel, 1))
    }
}
