package flow.combine

import kotlinx.coroutines.CancellationException

/**
 * Thrown by a collector that needs no more values (take(1)) to stop its upstream; [owner] is that
 * collector, so only the flow that started it swallows the abort.
 */
class FlowAbortedException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
