/*
 * Runs the stored transform with the given coroutine scope and the stored collector as one suspend
 * call.
 */
package flow.combine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class TransformScope(
    private val transform: suspend (CoroutineScope, FlowCollector<Any?>) -> Unit,
    private val collector: FlowCollector<Any?>
) {
    suspend fun run(receiver: CoroutineScope) {
        transform(receiver, collector)
    }
}
