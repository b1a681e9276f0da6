package app.flow.ops

import flow.combine.SafeCollector
import kotlinx.coroutines.currentCoroutineContext

/**
 * A Flow Collector that forwards values to [upstream]; [collectSafely] runs [action] on a
 * safe collector wrapping [upstream], then repeats this for a nested instance
 */
internal class CatchingFlowCollector(
    private val upstream: FlowCollector<Any?>,
    private val action: suspend (FlowCollector<Any?>) -> Unit
):FlowCollector<Any?>{
    override suspend fun emit(value:Any?){
        upstream.emit(value)
    }

    suspend fun collectSafely(){
        val safeCollector = SafeCollector(upstream, currentCoroutineContext())
        try{
            action(safeCollector)
        }finally {
            // Runs even when action throws; the exception still propagates and the nested
            // collectSafely below is then skipped.
            safeCollector.releaseIntercepted()
        }
        // Nested CatchingFlowCollectors run one after another, outermost first, one level of
        // recursion per wrapper.
        val next = upstream
        if (next is CatchingFlowCollector) next.collectSafely()
    }
}
