/*
 * Maps an encrypted vault file name to its stored row, which is written on insert and looked up or
 * removed by that name.
 */
package com.module.roomdb.dao

import app.vault.VaultFile

/**
 * The VaultFiles table's DAO, as the app declares it; app.ads.VaultFilesDao implements it.
 */
interface VaultFilesDao {
    /** Stores [vaultFile], replacing a row with the same encrypted name. */
    suspend fun insert(vaultFile: VaultFile)

    /**
     * Null when no row has that name.
     */
    suspend fun findByEncryptedFileName(encryptedFileName: String): VaultFile?

    suspend fun deleteByEncryptedFileName(encryptedFileName: String)
}
