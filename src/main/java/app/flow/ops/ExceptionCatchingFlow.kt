package app.flow.ops

/**
 * Flow that passes every collector to [source] wrapped in a [CatchingFlowCollector] with [action]
 */
internal class ExceptionCatchingFlow(private val source:SharedFlow,private val action:suspend (FlowCollector<Any?>) -> Unit):SharedFlow{
    override suspend fun collect(collector:FlowCollector<Any?>): Nothing {
        // Each collect call gets its own wrapper, so concurrent collectors share no wrapper state.
        return source.collect(CatchingFlowCollector(collector,action))
    }
}
