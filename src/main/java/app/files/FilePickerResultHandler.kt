/*
 * Handles activity results for a VaultViewModel, where kind decides what an OK result means and
 * other result codes are ignored. Kind 0 collects the picked Uris and imports them into fileType
 * in the background, reporting progress through ProgressCallback. Any other kind refreshes the
 * files only when the returned intent sets refreshRequired to true.
 */
package app.files

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import app.coroutine.VaultViewModel
import app.coroutine.importFiles
import app.settings.ProgressCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FilePickerResultHandler(
    private val viewModel: VaultViewModel,
    private val context: Context,
    private val fileType: String,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        val activityResult = result as ActivityResult
        when (kind) {
            0 -> {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val uris = ArrayList<Uri>()
                    val data: Intent? = activityResult.data
                    // Multiple selections arrive as clip data, a single one as the intent data
                    data?.clipData?.let { clipData ->
                        for (i in 0 until clipData.itemCount) {
                            uris.add(clipData.getItemAt(i).uri)
                        }
                    } ?: run {
                        // If the intent carries neither clip data nor data, importFiles still runs
                        // with an empty list.
                        data?.data?.let { uris.add(it) }
                    }
                    val progressCallback = ProgressCallback(context, 14)
                    // Running on the IO dispatcher in viewModelScope keeps the import off the
                    // result callback and ties it to the scope's cancellation.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.importFiles(fileType, uris, context, progressCallback)
                    }
                }
                return Unit
            }
            else -> {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = activityResult.data
                    val refresh = data?.getBooleanExtra("refreshRequired", false)
                    // refresh is null when no intent came back, and comparing with true counts
                    // that as no refresh.
                    if (refresh == true) {
                        viewModel.refreshFiles(context, fileType)
                    }
                }
                return Unit
            }
        }
    }
}
