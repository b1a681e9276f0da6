/*
 * Declares the SafeLocation operations.
 */
package com.module.roomdb.dao

import app.vault.LocationData
import kotlinx.coroutines.flow.Flow

/**
 * The SafeLocation table's DAO, as the app declares it; app.ads.SafeLocationDao implements it.
 */
interface SafeLocationDao {
    /** The saved safe locations, again after every change of the table. */
    fun getAll(): Flow<List<LocationData>>

    suspend fun insert(location: LocationData)

    /**
     * Takes the INTEGER key that SQLite fills by AUTOINCREMENT, which never hands a deleted row's
     * id out again.
     */
    suspend fun deleteSafeLocation(id: Int)
}
