/*
 * Receives the folder Uri from a picker result. A non-null Uri starts copyFilesToFolder with the
 * stored file type and selection, using a CompletionCallback around the given callback. A null
 * result is only logged.
 */
package app.files

import android.content.Context
import android.net.Uri
import android.util.Log
import app.coroutine.VaultViewModel

class FolderPickedHandler(
  private val callback: ResultCallback,
  private val viewModel: VaultViewModel,
  private val context: Context,
  private val fileType: String,
  private val fileSelectedList: List<*>
) : (Any?) -> Any? {
  override fun invoke(result: Any?): Any? {
    val folderUri: Uri? = result as Uri?
    folderUri?.let {
        Log.d("FileScreen", "FolderUri: $it")
        viewModel.copyFilesToFolder(context, fileType, it, fileSelectedList, CompletionCallback(callback, 1))
        return@let
    } ?: Log.d("FileScreen", "No folder selected.")
    return Unit
  }
}
