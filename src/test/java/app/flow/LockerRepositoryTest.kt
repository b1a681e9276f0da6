/*
 * Checks the Room tables that the repository from the app's singleton component reaches: locked
 * apps, safe locations, the VeltaVia rows and vault files. Each test inserts through a DAO, reads
 * back through the repository's flows or the finder query, then deletes and reads again. The
 * locked-apps test also keeps a collector running on the IO dispatcher, so it proves that the flow
 * emits a fresh list after each change and not only on the first read.
 */
package app.flow

import app.vault.LocationData
import app.vault.LockedAppEntity
import app.vault.VaultFile
import app.vault.VeltaViaEntity
import com.appyhigh.applock.AppRun
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Room database through the repository that the app's singleton component hands out. */
@RunWith(RobolectricTestRunner::class)
class LockerRepositoryTest {
    /**
     * This is a getter, not a stored field, so each read asks the provider again through the
     * application of the test that is running.
     */
    private val repository: LockerRepository
        get() = AppRun.app.singletonComponent.lockerRepositoryProvider.get()

    @Test
    fun lockedAppsAreListedAndTheListFollowsEveryChange() = runBlocking<Unit> {
        val repo = repository
        repo.lockedAppDao.insert(LockedAppEntity("com.example.mail", "Mail"))
        repo.lockedAppDao.insert(LockedAppEntity("com.example.chat", null))
        // Compared as sets, so the order in which Room returns the rows does not matter, and the
        // row with a null name is listed like the other.
        assertEquals(setOf("com.example.mail", "com.example.chat"), repo.getLockedAppsFlow().first().toSet())

        // The lock service keeps collecting: the flow must give the new list after a delete.
        val seen = Channel<List<String>>(Channel.UNLIMITED)
        // Collects on another thread while runBlocking waits on receive; the unlimited channel
        // keeps every emitted list, so none is lost between the two receives.
        val collector = launch(Dispatchers.IO) { repo.getLockedAppsFlow().collect { seen.send(it) } }
        // The first emission is the current list of two; the timeout makes a flow that never emits
        // fail instead of hanging.
        assertEquals(2, withTimeout(5_000) { seen.receive() }.size)
        // Found by id (the package name), whatever the name held.
        repo.deleteRecords(LockedAppEntity("com.example.mail", "Other"))
        assertEquals(listOf("com.example.chat"), withTimeout(5_000) { seen.receive() })
        // runBlocking waits for its children, so the endless collector must be cancelled before
        // the block can finish.
        collector.cancel()

        repo.deleteRecordByPackageName("com.example.chat")
        assertEquals(emptyList<String>(), repo.getLockedAppsFlow().first())
    }

    @Test
    fun safeLocationsGetAKeyAndAreDeletedByIt() = runBlocking<Unit> {
        val repo = repository
        for ((title, radius) in listOf("Home" to 150, "Office" to 300)) {
            repo.safeLocationDao.insert(LocationData().apply {
                this.title = title
                latitude = 52.52
                longitude = 13.405
                this.radius = radius
            })
        }
        val saved = repo.getSafeLocationFlow().first()
        assertEquals(listOf("Home" to 150, "Office" to 300), saved.map { it.title to it.radius })
        assertEquals(listOf(52.52, 52.52), saved.map { it.latitude })
        // Room gives each row its own generated key above zero; two distinct positive ids show
        // that both rows got one.
        assertEquals(2, saved.map { it.id }.filter { it > 0 }.toSet().size)

        // Deleting saved[0] (Home) by its generated key must leave only Office.
        repo.safeLocationDao.deleteSafeLocation(saved[0].id)
        assertEquals(listOf("Office"), repo.getSafeLocationFlow().first().map { it.title })
    }

    @Test
    fun trustedWifiIsListedAndDeletedById() = runBlocking<Unit> {
        val repo = repository
        repo.veltaViaDao.insert(VeltaViaEntity().apply { id = "net-1"; ssid = "HomeWiFi" })
        repo.veltaViaDao.insert(VeltaViaEntity().apply { id = "net-2"; ssid = "Cafe" })
        assertEquals(listOf("HomeWiFi", "Cafe"), repo.getVeltaViaFlow().first().map { it.ssid })

        repo.veltaViaDao.deleteById("net-1")
        assertEquals(listOf("net-2"), repo.getVeltaViaFlow().first().map { it.id })
    }

    @Test
    fun vaultFilesAreFoundByEncryptedNameAndANewInsertReplacesTheRow() = runBlocking<Unit> {
        val files = repository.vaultFilesDao
        files.insert(VaultFile("a1b2.enc", "holiday.jpg", "image/jpeg"))
        // The check relies on VaultFile equality by field, so the row read back equals a freshly
        // built one.
        assertEquals(VaultFile("a1b2.enc", "holiday.jpg", "image/jpeg"), files.findByEncryptedFileName("a1b2.enc"))
        assertNull(files.findByEncryptedFileName("unknown.enc"))

        // Same encrypted name: the insert replaces the stored row instead of adding a second one
        // or failing, as the read of the new original name shows.
        files.insert(VaultFile("a1b2.enc", "report.pdf", "application/pdf"))
        assertEquals("report.pdf", files.findByEncryptedFileName("a1b2.enc")?.originalFileName)

        files.deleteByEncryptedFileName("a1b2.enc")
        assertNull(files.findByEncryptedFileName("a1b2.enc"))
    }
}
