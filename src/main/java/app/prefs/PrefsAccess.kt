package app.prefs

import kotlinx.coroutines.flow.Flow

/** The instance form of PrefsRepository's compiled static boolean reader (default false). */
@Suppress("UNCHECKED_CAST")
fun PrefsRepository.observeBoolean(key: String): Flow<Boolean> =
    PrefsRepository.observeBoolean(this, key) as Flow<Boolean>
