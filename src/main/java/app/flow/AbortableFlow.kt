/*
 * Adapts an untyped source flow for a typed collector, choosing the adapter by kind. Kinds 0–5
 * wrap the collector in a MappingCollector with the same kind. Any other kind hands the collector
 * to a CountingFlowCollector together with a fresh counter and 1. A FlowAbortedException is caught
 * only on that second path.
 */
package app.flow

import app.flow.ops.CountingFlowCollector
import flow.combine.FlowAbortedException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class AbortableFlow<T>(
    val source: Flow<Any?>,
    val kind: Int,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Only kind 0–5 go through MappingCollector. Every other value, including 6–8, takes the
        // else branch.
        when (kind) {
            0 -> source.collect(MappingCollector(collector, 0))
            1 -> source.collect(MappingCollector(collector, 1))
            2 -> source.collect(MappingCollector(collector, 2))
            3 -> source.collect(MappingCollector(collector, 3))
            4 -> source.collect(MappingCollector(collector, 4))
            5 -> source.collect(MappingCollector(collector, 5))
            else -> try {
                val counter = Ref.IntRef()
                // The counter is created inside collect, so each collection starts from a new
                // Ref.IntRef at zero and none share a count.
                source.collect(CountingFlowCollector(counter, collector as FlowCollector<Any?>, 1))
            } catch (e: FlowAbortedException) {
                // Only an abort raised for this collector ends collection quietly.
                if (e.owner !== collector) {
                    // An abort owned by any other collector passes on to the caller unchanged.
                    throw e
                }
            }
        }
    }
}
