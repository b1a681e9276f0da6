/*
 * Keeps the vault's file list and theme state and does the file work behind the vault screens.
 * Files live in one folder per type. update lists a folder and looks up each file's VaultFiles row
 * by its stored name. Every delete and import ends with update, so both flows change together.
 * Disk and DAO work runs on Dispatchers.IO, and the callbacks the screens pass in run on the main
 * thread.
 */
package app.coroutine

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fileopen.FileOpenState
import app.flow.LockerRepository
import app.flow.PreferenceFlows
import app.flow.ops.CatchingFlow
import app.serialization.DefaultDecoder
import app.vault.VaultFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

/**
 * The vault's view model. A file in the vault is a copy of the picked file's bytes in the app's
 * private storage (files/vault/<file type>/), under a new random name: the "encrypted" name of its
 * VaultFiles row, which keeps the original name and the MIME type beside it. The bytes are stored
 * as they came; the code names no cipher.
 */
class VaultViewModel(
    private val dataRepository: PreferenceFlows,
    private val repository: LockerRepository,
) : ViewModel() {
    /** The theme mode (THEME: 0 system, 1 light, 2 dark); 2 once the preference fails. */
    @JvmField
    val stateFlow: MutableStateFlow<Int> = MutableStateFlow(0)

    /** [stateFlow] under the name the screens read. */
    @JvmField
    val themeState: StateFlow<Int> = stateFlow

    /**
     * Written only inside update, under the mutex.
     */
    private val files = MutableStateFlow<List<File>>(emptyList())

    /** The vault's files of the type last refreshed, oldest first. */
    val fileList: StateFlow<List<File>> = files

    /** One listing at a time, so that an older one cannot overwrite a newer. */
    private val listing = Mutex()

    private val rows = MutableStateFlow<Map<String, VaultFile>>(emptyMap())

    /** The VaultFiles rows of [fileList], by encrypted name. */
    val vaultFiles: StateFlow<Map<String, VaultFile>> = rows

    init {
        // Starts following the theme as soon as the view model exists; collection ends with
        // viewModelScope.
        viewModelScope.launch { load(dataRepository) }
    }

    /** Follows the stored theme into [stateFlow]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun load(flows: PreferenceFlows) {
        // Errors of the theme flow go to EmitIntegerSuspendLambda kind 0, and each value otherwise
        // lands in stateFlow.
        CatchingFlow(flows.theme(), EmitIntegerSuspendLambda(this, null, 0) as suspend FlowCollector<Int>.(Throwable) -> Unit)
            .collect { stateFlow.value = it }
    }

    /** Lists the vault's files of [fileType] again (after the opened file changed them). */
    fun refreshFiles(context: Context, fileType: String) {
        viewModelScope.launch(Dispatchers.IO) { update(context, fileType) }
    }

    internal suspend fun update(context: Context, fileType: String) = listing.withLock {
        // A folder that does not exist yet lists as null and becomes an empty list, and subfolders
        // are skipped. Files modified at times 5 and 3 list as [3, 5], and equal times fall back
        // to name order.
        val found = folder(context, fileType).listFiles().orEmpty().filter { it.isFile }
            .sortedWith(compareBy({ it.lastModified() }, { it.name }))
        // A file with no VaultFiles row is left out of the map but stays in the list. rows is set
        // before files, so a screen that sees a new file already finds its row.
        rows.value = found.mapNotNull { repository.vaultFilesDao.findByEncryptedFileName(it.name) }
            .associateBy { it.encryptedFileName }
        files.value = found
    }

    /** Copies what [uri] holds into the vault and records it with its name and type. */
    internal suspend fun addFile(context: Context, fileType: String, uri: Uri) {
        val resolver = context.contentResolver
        // The folder is made first, since no file of this type may have been added before. The
        // random name keeps two picks with the same name apart.
        val target = File(folder(context, fileType).apply { mkdirs() }, UUID.randomUUID().toString())
        // When the provider gives no stream, nothing is written and no row is inserted.
        val input = resolver.openInputStream(uri) ?: return
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        // Without a display name, the stored random name stands in as the original.
        val originalName = DefaultDecoder.getFileName(context, uri) ?: target.name
        repository.vaultFilesDao.insert(VaultFile(target.name, originalName, resolver.getType(uri) ?: "application/octet-stream"))
    }

    /** Offers [selected] (vault files) to other apps through the share sheet, then calls [onShared]. */
    fun shareFiles(context: Context, selected: List<*>, fileType: String, onShared: () -> Unit) {
        // Every selected item must be a File, since the cast fails otherwise.
        val shared = selected.map { it as File }
        viewModelScope.launch {
            val types = withContext(Dispatchers.IO) {
                shared.map { repository.vaultFilesDao.findByEncryptedFileName(it.name)?.mimeType ?: "*/*" }
            }
            // Each URI is served through this app's FileProvider, whose authority is the package
            // name plus ".fileprovider".
            val uris = ArrayList(shared.map { FileProvider.getUriForFile(context, context.packageName + ".fileprovider", it) })
            // One file goes out as ACTION_SEND with a single stream, more as ACTION_SEND_MULTIPLE
            // with a list. uris[0] is read either way, so selected must not be empty.
            val send = if (uris.size == 1) {
                Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
            } else {
                Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            }
            send.type = types.distinct().singleOrNull() ?: "*/*"
            // Listing every URI in clipData lets the read grant cover all of them, not just the
            // first.
            send.clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(send, null))
            // onShared runs once the chooser is started, not when the user has picked a target.
            onShared()
        }
    }

    /** Removes [selected] from the vault: the stored copies and their rows; then [onDeleted]. */
    fun deleteFiles(context: Context, selected: List<*>, fileType: String, onDeleted: () -> Unit) {
        val deleted = selected.map { it as File }
        viewModelScope.launch(Dispatchers.IO) {
            // Each file is removed before its row, and then one update relists the folder for all
            // of them.
            for (file in deleted) {
                file.delete()
                repository.vaultFilesDao.deleteByEncryptedFileName(file.name)
            }
            update(context, fileType)
            withContext(Dispatchers.Main) { onDeleted() }
        }
    }

    /**
     * Writes a copy of each of [selected] into the folder the user picked ([folder], a document
     * tree), under its original name and type; the vault keeps its own. Then [onCopied].
     */
    fun copyFilesToFolder(context: Context, fileType: String, folder: Uri, selected: List<*>, onCopied: () -> Unit) {
        val copied = selected.map { it as File }
        viewModelScope.launch(Dispatchers.IO) {
            val resolver = context.contentResolver
            // The tree URI names the picked folder, and new documents need its document URI as
            // their parent.
            val parent = DocumentsContract.buildDocumentUriUsingTree(folder, DocumentsContract.getTreeDocumentId(folder))
            for (file in copied) {
                val row = repository.vaultFilesDao.findByEncryptedFileName(file.name)
                // The copy takes the recorded name and type. When the provider cannot create the
                // document, that file is skipped and the rest still copy.
                val target = DocumentsContract.createDocument(
                    resolver, parent, row?.mimeType ?: "application/octet-stream", row?.originalFileName ?: file.name,
                ) ?: continue
                resolver.openOutputStream(target)?.use { out -> file.inputStream().use { it.copyTo(out) } }
            }
            withContext(Dispatchers.Main) { onCopied() }
        }
    }

    /** What the opened-file screen shows of [file]: its row and, for an image, the picture. */
    suspend fun openFile(file: File): FileOpenState = withContext(Dispatchers.IO) {
        val row = repository.vaultFilesDao.findByEncryptedFileName(file.name)
        // Only an image MIME type is decoded; any other file, or one with no row, opens with no
        // picture.
        val picture = if (row?.mimeType?.startsWith("image/") == true) file.inputStream().use { BitmapFactory.decodeStream(it) } else null
        FileOpenState(row, picture?.asImageBitmap())
    }

    companion object {
        /** Where the vault keeps the files of [fileType]. */
        @JvmStatic
        fun folder(context: Context, fileType: String): File = File(context.filesDir, "vault/$fileType")
    }
}

/**
 * Adds the picked [uris] to the vault's [fileType] files, lists them again and then tells the
 * user ([onDone], on the main thread).
 */
suspend fun VaultViewModel.importFiles(fileType: String, uris: List<Uri>, context: Context, onDone: () -> Unit) {
    // Files are added one at a time in the given order, and one update follows, so the list
    // changes once for the whole batch.
    for (uri in uris) addFile(context, fileType, uri)
    update(context, fileType)
    // onDone waits for the listing, so the user is told only once the new files are in fileList.
    withContext(Dispatchers.Main) { onDone() }
}
