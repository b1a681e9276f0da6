package app.settings

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.File
import app.applock.ui.AppListViewModel

/**
 * Behaviour is chosen by kind, and first and second are cast differently in each branch. Passing a
 * pair that does not match the kind throws ClassCastException on invoke, not at construction.
 */
class ScreenActions(val kind: Int, val first: Any, val second: Any) : (Any?) -> Unit {

    override fun invoke(arg: Any?): Unit = when (kind) {
        0 -> {
            // Lock-after-sleep toggle: hands the update action to the callback.
            val checked = arg as Boolean
            val onToggle = first as (Any?) -> Unit
            val adViewModel = second as AppListViewModel
            val action = ViewModelLaunchAction(adViewModel, checked)
            onToggle(action)
            Unit
        }
        1 -> {
            // Marks the file as selected and adds it to the selection.
            val imageFile = arg as File
            val fileSelectedList = first as SnapshotStateList<File>
            val isSelected = second as MutableState<Boolean>
            isSelected.value = true
            fileSelectedList.add(imageFile)
            Unit
        }
        2 -> {
            // Updates the vault counters from the returned result.
            val activityResult = arg as ActivityResult
            val photosCount = first as MutableIntState
            val videosCount = second as MutableIntState
            // Any result but RESULT_OK leaves both counters untouched.
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val data = activityResult.data
                val count = data?.getIntExtra("count", 0)
                val fileType = data?.getStringExtra("file_type")
                Log.d("VaultScreen", "count: $count, fileType: $fileType")
                // Only "Photos" updates photosCount, and any other non-null type updates
                // videosCount. A missing count extra writes 0.
                when (fileType) {
                    "Photos" -> photosCount.intValue = count ?: 0
                    null -> Unit
                    else -> videosCount.intValue = count ?: 0
                }
            }
            Unit
        }
        // Kind 3 is compose-ui's own graphicsLayer placement: kept aside in
        // ScreenActions.2.kt.
        else -> Unit
    }
}
