/*
 * Opens one vault file through the view model and draws it: an image as a fitted picture, anything
 * else as an icon with its name and MIME type, and nothing while it loads. onCreate reads the path
 * and type from the intent and passes them, with this activity, to ScreenContentLambda2 kind 1,
 * which reaches OpenedFileScreen through its compiled overload. OpenedFileScreen loads the file
 * state once per file and shares it with the title and with fileContent. Its delete action ends in
 * deleted, which sets the result and closes the screen.
 */
package com.module.vault.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.coroutine.VaultViewModel
import app.fileopen.FileOpenActivityBase
import app.fileopen.FileOpenState
import app.fileopen.FileOpenStoreLambda
import app.fileopen.FileOpenViewModelFactory
import app.fileopen.ScreenContentLambda
import app.fileopen.ScreenContentLambda2
import app.files.FileActionBar
import app.files.iconFor
import app.ui.compose
import app.ui.restartable
import app.util.ThemeUtils
import java.io.File

/**
 * One vault file ([FILE_PATH], of the type [FilesActivity.FILE_TYPE]): an image as its picture,
 * any other file as its name and type. Deleting it from here asks the files screen to list its
 * files again ("refreshRequired").
 */
@Suppress("UNCHECKED_CAST")
class FileOpenActivity : FileOpenActivityBase() {
    /**
     * Created on first .value, with the store, factory and extras that the two FileOpenStoreLambda
     * kinds and FileOpenViewModelFactory return.
     */
    @JvmField
    val viewModel: Lazy<VaultViewModel> = ViewModelLazy(
        VaultViewModel::class,
        FileOpenStoreLambda(this, 0) as () -> ViewModelStore,
        FileOpenViewModelFactory(this) as () -> ViewModelProvider.Factory,
        FileOpenStoreLambda(this, 1) as () -> CreationExtras,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the intent has no path; fileType is likewise null when the type is absent.
        val file = intent.getStringExtra(FILE_PATH)?.let { File(it) }
        val fileType = intent.getStringExtra(FilesActivity.FILE_TYPE)
        setContent {
            val mode by viewModel.value.themeState.collectAsState()
            ThemeUtils.AppTheme(mode = mode) {
                // Nothing without a file and its type.
                ScreenContentLambda2(file, fileType, this, 1).invoke(currentComposer, 0)
            }
        }
    }

    /** [OpenedFileScreen] in the compiled form that ScreenContentLambda2 kind 1 calls. */
    @Suppress("UNUSED_PARAMETER")
    fun OpenedFileScreen(changed: Int, viewModel: VaultViewModel, composer: Composer, file: File, fileType: String) =
        composer.compose { OpenedFileScreen(viewModel, file, fileType) }

    @Composable
    fun OpenedFileScreen(viewModel: VaultViewModel, file: File, fileType: String) {
        // Starts as null and reruns openFile only when file changes; the load is cancelled if the
        // screen leaves composition.
        val fileState by produceState<FileOpenState?>(null, file) { value = viewModel.openFile(file) }
        val colorScheme = MaterialTheme.colorScheme
        // The title: the original name once the file's row is read.
        val name = fileState?.vaultFile?.originalFileName ?: file.name
        // Keyed by file, so a new file starts from its own name, and SideEffect copies each newer
        // name in after composition. For a file x.dat whose row says photo.jpg, the title first
        // shows x.dat and then photo.jpg.
        val title = remember(file) { mutableStateOf(name) }
        SideEffect { title.value = name }
        // The bar is given only the delete action, which deletes this one file under its type and
        // hands over deleted as the callback.
        Scaffold(
            topBar = { ScreenContentLambda2(colorScheme, this, title, 2).invoke(currentComposer, 0) },
            bottomBar = {
                FileActionBar(colorScheme, null, { viewModel.deleteFiles(this, listOf(file), fileType, ::deleted) }, null, currentComposer, 0)
            },
        ) { padding ->
            Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
                // fileState is null while loading, so the box stays empty until openFile returns.
                fileContent(0, fileState, currentComposer, file, fileType)
            }
        }
    }

    /** The opened file, once [fileState] is loaded. */
    fun fileContent(changed: Int, fileState: FileOpenState?, composer: Composer, file: File, fileType: String) =
        composer.restartable(-1412384386, ScreenContentLambda(this, fileState, file, fileType, changed, 0)) {
        // A picture takes precedence over the row; the column below is drawn only once loading has
        // finished without one.
        val picture = fileState?.picture
        val row = fileState?.vaultFile
        if (picture != null) {
            Image(picture, row?.originalFileName, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
        } else if (fileState != null) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The type label doubles as the icon's content description.
                Icon(iconFor(row?.mimeType), contentDescription = fileType, modifier = Modifier.size(96.dp))
                Text(row?.originalFileName ?: file.name, style = MaterialTheme.typography.titleMedium)
                // Blank when the row or its MIME type is missing.
                Text(row?.mimeType.orEmpty(), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }

    /**
     * Sets RESULT_OK with refreshRequired, and finish returns that result to the screen that
     * opened this one.
     */
    private fun deleted() {
        setResult(RESULT_OK, Intent().putExtra("refreshRequired", true))
        finish()
    }

    companion object {
        /** The path of the vault file to show. */
        const val FILE_PATH = "file_path"
    }
}
