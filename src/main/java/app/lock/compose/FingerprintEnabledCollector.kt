/*
 * Reads the current FINGERPRINT_ENABLED flag once, suspending until the store's boolean flow emits
 * its first value.
 */
package app.lock.compose

import app.prefs.observeBoolean
import kotlinx.coroutines.flow.first

class FingerprintEnabledCollector(private val viewModel: LockViewModel) {
    suspend fun collect(): Boolean =
        viewModel.dataRepository.store.observeBoolean("FINGERPRINT_ENABLED")
            .first()
}
