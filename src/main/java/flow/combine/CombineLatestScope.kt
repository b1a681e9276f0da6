/*
 * Combines the latest values of an array of flows. Each source is collected in its own coroutine
 * and pushes indexed values into one channel. run keeps the latest value per source and calls
 * transform with all of them once every source has produced at least one. Values already buffered
 * together are folded into one emission per round, and run returns when the channel closes after
 * all sources finish.
 */
package flow.combine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class CombineLatestScope(
    private val sources: Array<Flow<Any?>>,
    private val transform: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    private val collector: FlowCollector<Any?>
) {
    private lateinit var state: ReceiveChannel<IndexedValue<Any?>>
    private lateinit var seen: ByteArray
    private lateinit var results: Array<Any?>
    private var count = 0
    private var round: Byte = 0

    suspend fun run(scope: CoroutineScope) {
        val size = sources.size
        if (size == 0) return
        results = Array(size) { CombineMarkers.UNINITIALIZED }
        val channel = Channel<IndexedValue<Any?>>(size)
        val remaining = AtomicInteger(size)
        for (i in 0 until size) {
            scope.launch {
                CombineSourceCollector(sources, i, remaining, channel).collect()
            }
        }

        state = channel
        seen = ByteArray(size)
        count = size
        round = 1
        // Example with two sources and buffered A0, B0, A1: A0 and B0 are stored in round 1. A1
        // repeats source 0, so the loop breaks with results [A1, B0] and transform runs once,
        // skipping A0.
        var next = state.receiveCatching().getOrNull() ?: return
        while (true) {
            // Drain buffered values until a source repeats within the current round
            while (true) {
                val index = next.index
                val prev = results[index]
                results[index] = next.value
                if (prev === CombineMarkers.UNINITIALIZED) count--
                if (seen[index] == round) break
                seen[index] = round
                next = state.tryReceive().getOrNull() ?: break
            }
            // Emit only once every source has produced a value
            if (count == 0) transform(collector, results)
            round = (round + 1).toByte()
            next = state.receiveCatching().getOrNull() ?: return
        }
    }
}
