package app.lock.compose

import kotlinx.coroutines.CoroutineScope

/** LockViewModel's state load: CollectorStartupCoroutine starts its collectors in this scope. */
@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.loadState(viewModel: LockViewModel) =
    (CollectorStartupCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit).invoke(this)
