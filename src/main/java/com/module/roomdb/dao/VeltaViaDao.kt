/*
 * Declares the VeltaVia operations that the trusted Wi-Fi list rests on.
 */
package com.module.roomdb.dao

import app.vault.VeltaViaEntity
import kotlinx.coroutines.flow.Flow

/**
 * The VeltaVia (trusted Wi-Fi) table's DAO, as the app declares it; app.ads.VeltaViaDao
 * implements it.
 */
interface VeltaViaDao {
    /** The trusted networks, again after every change of the table. */
    fun getAll(): Flow<List<VeltaViaEntity>>

    suspend fun insert(veltaVia: VeltaViaEntity)

    /**
     * Nullable because the table's id column is a nullable TEXT key.
     */
    suspend fun deleteById(id: String?)
}
