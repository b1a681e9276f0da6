package app.flow.ops

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * [upstream] with kotlinx's catch operator applied: [action] runs on an upstream failure. A class,
 * so that the Java readers of app.prefs can build it (Java cannot name `catch`).
 */
class CatchingFlow<T>(
    upstream: Flow<T>,
    action: suspend FlowCollector<T>.(Throwable) -> Unit,
) : Flow<T> by upstream.catch(action)
