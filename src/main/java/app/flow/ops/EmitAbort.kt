/*
 * Awaits the emit before throwing FlowAbortedException with that collector, so the value is
 * delivered before collection ends by the exception.
 */
package app.flow.ops

import flow.combine.FlowAbortedException
import kotlinx.coroutines.flow.FlowCollector

/** Passes the last wanted [value] on, then stops the upstream on behalf of [downstream]. */
internal suspend fun emitAbort(downstream: FlowCollector<Any?>, value: Any?) {
    downstream.emit(value)
    throw FlowAbortedException(downstream)
}
