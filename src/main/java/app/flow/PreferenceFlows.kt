package app.flow

import app.prefs.PrefsRepository
import app.prefs.observeBoolean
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
            kind = 0,
        )

    suspend fun subscriptionExpiry(): Flow<Long> =
        AbortableFlow(
            store.observeModeAlternate("SUBSCRIPTION_EXPIRY"),
            kind = 1,
        )

    /**
     * A null preference arrives as 0L.
     */
    suspend fun reLockTime(): Flow<Long> =
        AbortableFlow(
            store.observeModeAlternate("RE_LOCK_TIME"),
            kind = 2,
        )

    /**
     * Reads the same key as subscriptionExpiry. kind 3 maps it the same way, with null becoming
     * 0L.
     */
    suspend fun subscriptionExpiryTimer(): Flow<Long> =
        AbortableFlow(
            store.observeModeAlternate("SUBSCRIPTION_EXPIRY"),
            kind = 3,
        )

    suspend fun theme(): Flow<Int> =
        AbortableFlow(
            store.observeMode("THEME"),
            kind = 4,
        )

    /** A missing preference reads as false. */
    suspend fun lockAfterSleep(): Flow<Boolean> =
        store.observeBoolean("LOCK_AFTER_SLEEP")

    /** A missing preference reads as false. */
    suspend fun premiumStatus(): Flow<Boolean> =
        store.observeBoolean("PREMIUM_SUBSCRIBED")
}
