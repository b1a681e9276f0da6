/*
 * Keeps the unlock PIN and pattern as plain strings in the shared preferences DataStore. The save
 * methods suspend while they write, and the check methods read the latest snapshot synchronously
 * and compare it with the input.
 */
package auth

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.appyhigh.applock.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The unlock PIN and pattern themselves. The code names no key for them, so they are kept in the
 * app's one DataStore (PrefsRepository) under "PIN" and "PATTERN", beside PASSCODE_SET and
 * PATTERN_SET.
 */
class PinStorage(context: Context) {
    /**
     * The store comes from the application's singleton component, so the context must belong to
     * App.
     */
    private val dataStore =
        (context.applicationContext as App).singletonComponent.prefsRepositoryProvider.get().dataStore

    /** Whether [pin] is the stored PIN; the keypad asks on the click that completes a PIN. */
    fun check(pin: String): Boolean = read(PIN) == pin

    /** Whether [pattern] (dot numbers, as SetPattern stored them) is the stored pattern. */
    fun checkPattern(pattern: String): Boolean = read(PATTERN) == pattern

    suspend fun savePin(pin: String) {
        dataStore.edit { it[PIN] = pin }
    }

    suspend fun savePattern(pattern: String) {
        dataStore.edit { it[PATTERN] = pattern }
    }

    /**
     * runBlocking holds the calling thread until the first snapshot is read. A missing key gives
     * null, which never equals an input string, so a check made before any save is false.
     */
    private fun read(key: androidx.datastore.preferences.core.Preferences.Key<String>): String? =
        runBlocking { dataStore.data.first()[key] }

    private companion object {
        val PIN = stringPreferencesKey("PIN")
        val PATTERN = stringPreferencesKey("PATTERN")
    }
}
