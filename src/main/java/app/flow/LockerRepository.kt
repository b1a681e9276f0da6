/*
 * Wraps the Room database. It takes the four DAOs once, at construction, and exposes reads as
 * Flows and deletes as suspend calls. The Flow getters return the DAOs' getAll flows as they are.
 * Both deletes go through lockedAppDao.deleteById: deleteRecords passes the entity's id, and
 * deleteRecordByPackageName passes the package name itself.
 */
package app.flow

import app.vault.LocationData
import app.vault.LockedAppEntity
import app.vault.VeltaViaEntity
import com.module.roomdb.database.LockerDB
import kotlinx.coroutines.flow.Flow

/**
 * The app's access to its Room database: the lists the lock service and the screens watch, and
 * the DAOs for the writes.
 */
class LockerRepository(database: LockerDB) {
    val lockedAppDao = database.lockedAppDao()

    val safeLocationDao = database.safeLocationDao()

    val veltaViaDao = database.veltaViaDao()

    val vaultFilesDao = database.vaultFilesDao()

    /** Package names of the locked apps. */
    fun getLockedAppsFlow(): Flow<List<String>> = lockedAppDao.getAll()

    fun getSafeLocationFlow(): Flow<List<LocationData>> = safeLocationDao.getAll()

    /** The trusted Wi-Fi networks. */
    fun getVeltaViaFlow(): Flow<List<VeltaViaEntity>> = veltaViaDao.getAll()

    /** Unlocks [lockedApp]: its row goes, found by its id. */
    suspend fun deleteRecords(lockedApp: LockedAppEntity) = lockedAppDao.deleteById(lockedApp.id)

    suspend fun deleteRecordByPackageName(packageName: String) = lockedAppDao.deleteById(packageName)
}
