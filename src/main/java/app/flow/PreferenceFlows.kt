package app.flow

import app.prefs.PrefsRepository
import kotlinx.coroutines.flow.Flow

class PreferenceFlows(
    val store: PrefsRepository,
) {
    /**
     * MappingCollector turns a null preference into 0.
     */
    suspend fun appIcon(): Flow<Int> =
        AbortableFlow(
            store.observeMode("APP_ICON"),
            clazz = 0,
        )

    suspend fun subscriptionExpiry(): Flow<Long> =
        AbortableFlow(
            store.observeModeAlternate("SUBSCRIPTION_EXPIRY"),
            clazz = 1,
        )

    /**
     * A null preference arrives as 0L.
     */
    suspend fun reLockTime(): Flow<Long> =
        AbortableFlow(
            store.observeModeAlternate("RE_LOCK_TIME"),
            clazz = 2,
        )

    /**
     * Reads the same key as subscriptionExpiry. clazz 3 maps it the same way, with null becoming
     * 0L.
     */
    suspend fun subscriptionExpiryTimer(): Flow<Long> =
        AbortableFlow(
            store.observeModeAlternate("SUBSCRIPTION_EXPIRY"),
            clazz = 3,
        )

    suspend fun theme(): Flow<Int> =
        AbortableFlow(
            store.observeMode("THEME"),
            clazz = 4,
        )
}
