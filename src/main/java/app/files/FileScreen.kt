/*
 * Draws the vault's files of one type with a multi-select mode, and the top bar above them.
 * FileListScreen collects the view model's file list and its vaultFiles rows, which are looked up
 * by file name, and calls refreshFiles whenever fileType changes. Selection state lives in three
 * remembered values shared by the rows, the action bar and SelectionResetAction: the ticked files,
 * whether selection mode is on, and a reset flag that every row watches. Opening a file and
 * choosing a target folder both go through activity-result launchers. FilePickerResultHandler and
 * FolderPickedHandler handle what those launchers return.
 */
package app.files

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coroutine.VaultViewModel
import app.fileopen.ScreenContentLambda
import app.fileopen.ScreenContentLambda2
import app.ui.compose
import app.ui.restartable
import com.appyhigh.applock.R
import com.module.vault.activities.FileOpenActivity
import com.module.vault.activities.FilesActivity
import java.io.File

/** The files screen's top bar: the file type and the way back. */
@Composable
fun FileTypeHeader(fileType: String, colorScheme: ColorScheme) {
    // The cast needs the composition to be hosted by an Activity; any other context makes it
    // throw.
    val activity = LocalContext.current as Activity
    VaultTopBar(fileType, ActivityCallback(activity, 1), colorScheme)
}

/**
 * The vault's [fileType] files. A tap opens a file (FileOpenActivity); a long press starts a
 * selection, in which taps tick and untick files and a bar offers share, delete and copy to a
 * folder for the ticked ones.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FileListScreen(fileType: String, viewModel: VaultViewModel) {
    // Captured by the launcher handlers and the action handlers, which run later, outside
    // composition.
    val context = LocalContext.current
    val files by viewModel.fileList.collectAsState()
    // Looked up by file name below for the original name and the MIME type. A file with no row
    // shows its stored name and the generic icon.
    val rows by viewModel.vaultFiles.collectAsState()
    // The ticked files, in the order they were ticked; the share, delete and copy handlers read
    // this list.
    val fileSelectedList = remember { mutableStateListOf<File>() }
    // Selection mode turns on the action bar, the checkboxes and the back handler.
    val isSelected = remember { mutableStateOf(false) }
    // Set when a selection ends, so that every row unticks itself.
    val resetState = remember { mutableStateOf(false) }
    // Keyed on fileType, so it reruns only when the type changes, not on every recomposition.
    LaunchedEffect(fileType) { viewModel.refreshFiles(context, fileType) }
    // FileOpenActivity's answer: FilePickerResultHandler kind 1 lists the files again when asked.
    val opener = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FilePickerResultHandler(viewModel, context, fileType, 1) as (ActivityResult) -> Unit,
    )
    // One reset action, kind 1, shared by the bar's share and delete handlers and by the folder
    // handler, so each can end the selection after its work. It is rebuilt on every recomposition.
    val endSelection = SelectionResetAction(fileSelectedList, isSelected, resetState, 1)
    // OpenDocumentTree returns the chosen folder's Uri, or null when the user backs out, so the
    // handler is cast to take Uri?.
    val folderPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocumentTree(),
        FolderPickedHandler(endSelection, viewModel, context, fileType, fileSelectedList) as (Uri?) -> Unit,
    )
    // Enabled only in selection mode. There, back ends the selection (kind 0) instead of leaving
    // the screen; otherwise back reaches the activity as usual.
    BackHandler(isSelected.value, SelectionResetAction(fileSelectedList, isSelected, resetState, 0))
    Column(Modifier.fillMaxSize()) {
        if (isSelected.value) {
            // The share and delete handlers are two FileActionHandler constructors, told apart by
            // argument order. currentComposer and 0 are passed by hand because FileActionBar is a
            // plain function, not a composable.
            FileActionBar(
                MaterialTheme.colorScheme,
                FileActionHandler(fileSelectedList, context, viewModel, fileType, endSelection, 0),
                FileActionHandler(endSelection, viewModel, context, fileType, fileSelectedList),
                ClickAction(fileSelectedList, context, folderPicker, 0),
                currentComposer,
                0,
            )
        }
        // weight(1f) gives the list the height left under the action bar, so the list shrinks
        // while the bar is shown.
        LazyColumn(Modifier.weight(1f)) {
            // Keyed by file name, so each row's saveable tick follows its file when the list
            // changes. Two files with the same name would give duplicate keys, which LazyColumn
            // does not allow.
            items(files, key = { it.name }) { file ->
                var checked by rememberSaveable { mutableStateOf(false) }
                // When a selection ends and resetState turns true, each row clears its own tick.
                // The effect also reruns when resetState goes back to false, and then leaves the
                // tick alone.
                LaunchedEffect(resetState.value) { if (resetState.value) checked = false }
                Row(
                    Modifier
                        .fillMaxWidth()
                        .combinedClickable(
                            onClick = {
                                if (isSelected.value) {
                                    // Toggles the row and mirrors the change in the list. remove
                                    // drops the first equal File, and File equality compares
                                    // paths.
                                    checked = !checked
                                    if (checked) fileSelectedList.add(file) else fileSelectedList.remove(file)
                                } else {
                                    // Outside selection mode, a tap opens the file.
                                    // FileOpenActivity gets the path and the type, and its result
                                    // comes back through opener.
                                    opener.launch(
                                        Intent(context, FileOpenActivity::class.java)
                                            .putExtra(FileOpenActivity.FILE_PATH, file.path)
                                            .putExtra(FilesActivity.FILE_TYPE, fileType)
                                    )
                                }
                            },
                            onLongClick = {
                                // As ScreenActions kind 1: the file is ticked and the selection is on.
                                if (!checked) {
                                    // The flag is cleared first so that the next reset flips it
                                    // from false to true again and the rows' effects rerun; if it
                                    // stayed true, the next reset would not reach them. A long
                                    // press on a row that is already ticked changes nothing.
                                    resetState.value = false
                                    checked = true
                                    isSelected.value = true
                                    fileSelectedList.add(file)
                                }
                            },
                        )
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onCheckedChange is null, so the box only shows the tick; the row's own click
                    // does the toggling.
                    if (isSelected.value) Checkbox(checked = checked, onCheckedChange = null)
                    // Shows the row's originalFileName when it has one, else the stored name, e.g.
                    // a stored name with no row is shown as it is.
                    ScreenContentLambda2(file, rows[file.name]?.originalFileName ?: file.name, viewModel, 0).invoke(currentComposer, 0)
                }
            }
        }
    }
}

/** [FileContent] in the compiled form that ScreenContentLambda2 kind 0 calls. */
@Suppress("UNUSED_PARAMETER")
fun FileContent(changed: Int, viewModel: VaultViewModel, composer: Composer, file: File, name: String) =
    composer.compose { FileContent(file, name, viewModel) }

/** One vault file in the list: an icon for its kind and [name], its original name. */
@Composable
fun FileContent(file: File, name: String, viewModel: VaultViewModel) {
    // Each row collects vaultFiles itself, to find its own MIME type by file name.
    val rows by viewModel.vaultFiles.collectAsState()
    Row(verticalAlignment = Alignment.CenterVertically) {
        // contentDescription is null, so screen readers skip the icon and read only the name
        // beside it.
        Icon(iconFor(rows[file.name]?.mimeType), contentDescription = null)
        Spacer(Modifier.width(12.dp))
        Text(name)
    }
}

/**
 * Picks the icon by MIME prefix: "image/png" gives Image and "video/mp4" gives Videocam. Null, or
 * another type such as "application/pdf", gives the generic file icon. The prefix test is
 * case-sensitive.
 */
fun iconFor(mimeType: String?): ImageVector = when {
    mimeType == null -> Icons.Filled.InsertDriveFile
    mimeType.startsWith("image/") -> Icons.Filled.Image
    mimeType.startsWith("video/") -> Icons.Filled.Videocam
    else -> Icons.Filled.InsertDriveFile
}

/** The bar of actions on the selected files; an action that is null is not offered. */
fun FileActionBar(colorScheme: ColorScheme, onShare: (() -> Any?)?, onDelete: (() -> Any?)?, onCopy: (() -> Any?)?, composer: Composer, changed: Int) =
    composer.restartable(-1979345930, ScreenContentLambda(colorScheme, onShare, onDelete, onCopy, changed, 1)) {
    // The bar is drawn on surfaceVariant, and ActionButton tints icons and labels onSurfaceVariant
    // to match.
    Row(
        Modifier.fillMaxWidth().background(colorScheme.surfaceVariant).padding(8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Buttons keep a fixed order (share, delete, copy), spaced evenly. A null handler drops
        // its button entirely; it is not shown disabled.
        if (onShare != null) ActionButton(Icons.Filled.Share, stringResource(R.string.vault_share), colorScheme, onShare)
        if (onDelete != null) ActionButton(Icons.Filled.Delete, stringResource(R.string.vault_delete), colorScheme, onDelete)
        if (onCopy != null) ActionButton(Icons.Filled.ContentCopy, stringResource(R.string.vault_copy), colorScheme, onCopy)
    }
}

@Composable
private fun ActionButton(icon: ImageVector, label: String, colorScheme: ColorScheme, onClick: () -> Any?) {
    // onClick returns Any?, so it is wrapped in a lambda, because TextButton takes a callback that
    // returns Unit.
    TextButton(onClick = { onClick() }) {
        Icon(icon, contentDescription = null, tint = colorScheme.onSurfaceVariant)
        Spacer(Modifier.width(8.dp))
        Text(label, color = colorScheme.onSurfaceVariant)
    }
}
