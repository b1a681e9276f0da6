/*
 * Collects one source flow into the shared channel, tagging each value with the source index. The
 * finally block counts down remaining, so the channel closes only after every source has completed
 * or failed.
 */
package flow.combine

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicInteger

class CombineSourceCollector(
    private val sources: Array<Flow<Any?>>,
    private val index: Int,
    private val remaining: AtomicInteger,
    private val channel: Channel<IndexedValue<Any?>>
) {
    suspend fun collect() {
        try {
            sources[index].collect(IndexedEmitter(channel, index))
        } finally {
            // The last source to finish closes the shared channel
            if (remaining.decrementAndGet() == 0) {
                channel.close()
            }
        }
    }
}
