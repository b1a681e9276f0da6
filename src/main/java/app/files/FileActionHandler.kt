/*
 * Runs one of three user actions chosen by kind, casting each generic constructor argument to the
 * type that kind needs. Kind 0 shares and kind 1 deletes the selected files through
 * VaultViewModel, and both refuse an empty selection with a toast. Any other kind clears focus
 * and, if HomeActivity reports permission granted, starts an app-info update and may show a rating
 * dialog; without permission it shows a permission dialog instead. The secondary constructor fixes
 * kind to 1.
 */
package app.files

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appinfo.AppInfo
import app.coroutine.VaultViewModel
import app.settings.ShareCallback
import app.applock.ui.DialogContentWrapper
import app.applock.ui.PermissionDialogContent
import app.applock.ui.updateAppInfo
import app.applock.ui.AppListViewModel
import app.ui.dialog.ComposeDialog
import com.appyhigh.applock.ui.home.HomeActivity
import kotlinx.coroutines.launch

class FileActionHandler(
  private val fileSelectedList: Any?,
  private val context: Context,
  private val viewModel: ViewModel,
  private val fileType: Any?,
  private val callback: Any?,
  private val kind: Int
) : () -> Any? {
  /**
   * Delete shortcut that fills the primary constructor with kind 1, so invoke takes the delete
   * branch.
   */
  constructor(
    callback: ResultCallback,
    viewModel: VaultViewModel,
    context: Context,
    fileType: String,
    fileSelectedList: List<*>
  ) : this(
    kind = 1,
    fileSelectedList = fileSelectedList,
    viewModel = viewModel,
    context = context,
    fileType = fileType,
    callback = callback
  )

  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        val selectedList = fileSelectedList as List<*>
        val fileViewModel = viewModel as VaultViewModel
        val currentFileType = fileType as String
        // Here the callback must be a no-argument function, which is wrapped in ShareCallback for
        // shareFiles.
        val callbackFn = callback as () -> Any?
        if (selectedList.isEmpty()) {
            Toast.makeText(context, "Please select atleast one file", Toast.LENGTH_SHORT).show()
            return Unit
        } else {
            fileViewModel.shareFiles(context, selectedList, currentFileType, ShareCallback(callbackFn, 5))
            return Unit
        }
      }
      1 -> {
        val selectedList = fileSelectedList as List<*>
        val fileViewModel = viewModel as VaultViewModel
        val currentFileType = fileType as String
        val resultCallback = callback as ResultCallback
        if (selectedList.isNotEmpty()) {
            fileViewModel.deleteFiles(context, selectedList, currentFileType, CompletionCallback(resultCallback, 2))
            return Unit
        } else {
            Toast.makeText(context, "Please select atleast one file", Toast.LENGTH_SHORT).show()
            return Unit
        }
      }
      else -> {
        // In this branch the generic slots hold other types: a FocusManager, an AppListViewModel,
        // an AppInfo and a ColorScheme.
        val focusManager = fileSelectedList as FocusManager
        val activity = context as AppCompatActivity
        val appListViewModel = viewModel as AppListViewModel
        val appInfo = fileType as AppInfo
        val colorScheme = callback as ColorScheme
        focusManager.clearFocus(true)
        // Context is cast again, this time to HomeActivity, so this branch needs a HomeActivity
        // and not just any AppCompatActivity.
        if ((context as HomeActivity).permissionGranted.value) {
            // The update is launched in viewModelScope and not awaited, so the rating check below
            // may read appList before the update finishes.
            appListViewModel.viewModelScope.launch { updateAppInfo(appListViewModel, appInfo) }
            val ratingCallback = CompletionCallback(activity, 7)
            // Rating prompt: only while none was shown yet, when the list size is a positive multiple of three
            if (appListViewModel.ratingPromptState == 0L) {
                // For example, 6 apps shows the dialog and 4 does not, and an empty list never
                // does.
                if (appListViewModel.appList.value.size > 0 && appListViewModel.appList.value.size % 3 == 0) {
                    Log.d("Rating", "Showing Rating Dialog")
                    // Set before showing so that later calls fail the check above while the state
                    // stays -1.
                    appListViewModel.ratingPromptState = -1L
                    ComposeDialog(
                        activity,
                        composableLambdaInstance(511355915, true, DialogContentWrapper(activity, appListViewModel, ratingCallback))
                    ).show()
                    return Unit
                } else {
                    return Unit
                }
            } else {
                return Unit
            }
        } else {
            ComposeDialog(
                activity,
                composableLambdaInstance(-839806945, true, PermissionDialogContent(activity, colorScheme, 0))
            ).show()
            return Unit
        }
      }
    }
  }
}
