/*
 * Recovers preference reads from unreadable storage: an IOException becomes one empty snapshot,
 * which BooleanPrefCollector turns into its defaultValue and PrefKeyCollector into null. Any other
 * throwable propagates, cancellation included.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * The catch action of every preference read: a file that cannot be read gives empty preferences
 * (every key at its default); any other failure is rethrown. [variant] names the reader (0 boolean,
 * 1 int, 2 long); all of them recover the same way.
 */
class SessionReadRecovery(
    arity: Int,
    completion: Continuation<*>?,
    val variant: Int,
) : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, cause: Throwable) {
        if (cause !is IOException) throw cause
        collector.emit(emptyPreferences())
    }
}
