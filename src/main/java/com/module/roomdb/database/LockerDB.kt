/*
 * Declares one accessor per DAO; LockerDB_Impl builds each DAO on the first call and returns that
 * same instance afterwards, so callers need not keep their own.
 */
package com.module.roomdb.database

import androidx.room.RoomDatabase
import com.module.roomdb.dao.LockedAppDao
import com.module.roomdb.dao.SafeLocationDao
import com.module.roomdb.dao.VaultFilesDao
import com.module.roomdb.dao.VeltaViaDao

/**
 * The app's Room database (tables LockedApp, SafeLocation, VeltaVia, VaultFiles, version 1).
 * Room.databaseBuilder finds its implementation, [LockerDB_Impl], by name.
 */
abstract class LockerDB : RoomDatabase() {
    abstract fun lockedAppDao(): LockedAppDao

    abstract fun safeLocationDao(): SafeLocationDao

    abstract fun veltaViaDao(): VeltaViaDao

    abstract fun vaultFilesDao(): VaultFilesDao
}
