/*
 * Declares the LockedApp operations: a stream of names for reading, plus suspend insert and
 * delete, which must be called from a coroutine.
 */
package com.module.roomdb.dao

import app.vault.LockedAppEntity
import kotlinx.coroutines.flow.Flow

/**
 * The LockedApp table's DAO, as the app declares it; app.ads.LockedAppDao implements it.
 */
interface LockedAppDao {
    /** The package names of the locked apps, again after every change of the table. */
    fun getAll(): Flow<List<String>>

    suspend fun insert(lockedApp: LockedAppEntity)

    suspend fun deleteById(id: String)
}
