/*
 * Shows the vault files of one type and keeps the activity result equal to the current file count.
 * onCreate collects the view model's file list for as long as the activity lives and replaces the
 * result on every emission. It then sets the content through FilesScreenLambda.
 */
package com.module.vault.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.coroutine.VaultViewModel
import app.fileopen.FilesActivityBase
import app.fileopen.FilesScreenLambda
import app.fileopen.FilesStoreLambda
import app.fileopen.FilesViewModelFactory
import kotlinx.coroutines.launch

/**
 * The vault's files of one type, whose label (e.g. "Photos") the vault tab passes as
 * [FILE_TYPE]. Its result tells the tab how many files of that type the vault holds ("count").
 */
@Suppress("UNCHECKED_CAST")
class FilesActivity : FilesActivityBase() {
    @JvmField
    val viewModel: Lazy<VaultViewModel> = ViewModelLazy(
        VaultViewModel::class,
        FilesStoreLambda(this, 0) as () -> ViewModelStore,
        FilesViewModelFactory(this) as () -> ViewModelProvider.Factory,
        FilesStoreLambda(this, 1) as () -> CreationExtras,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent must carry FILE_TYPE; a missing label throws here.
        val label = intent.getStringExtra(FILE_TYPE)!!
        lifecycleScope.launch {
            // setResult only stores the result until finish, so the last emission wins: deleting
            // one of 5 files leaves a count of 4.
            viewModel.value.fileList.collect {
                setResult(RESULT_OK, Intent().putExtra("count", it.size).putExtra(FILE_TYPE, label))
            }
        }
        setContent { FilesScreenLambda(this, label).invoke(currentComposer, 0) }
    }

    companion object {
        /** The file type label, in the intent that opens this screen and in its result. */
        const val FILE_TYPE = "file_type"
    }
}
