package app.applock.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import app.appinfo.AppInfo
import app.ui.dialog.ComposeDialog
import app.vault.LockedAppEntity
import com.appyhigh.applock.ui.home.HomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Locks [appInfo] (a LockedApp row) or, when it has a row already, unlocks it. The table decides,
 * not the list on screen, which follows it only after DebouncedFlowCollector's delay.
 */
suspend fun updateAppInfo(viewModel: AppListViewModel, appInfo: AppInfo) {
    if (appInfo.packageName in viewModel.repository.getLockedAppsFlow().first()) {
        DeleteRecordCoroutine(viewModel, LockedAppEntity(appInfo.packageName, appInfo.name)).run()
    } else {
        viewModel.repository.lockedAppDao.insert(LockedAppEntity(appInfo.packageName, appInfo.name))
    }
}

/**
 * A tap on an app of the list: the kind-2 branch of app/files/FileActionHandler.kt, copied here
 * while that merged class cannot compile (its kinds 0 and 1 are the vault's). Once it does, the
 * rows take `FileActionHandler(focusManager, activity, viewModel, appInfo, colorScheme, 2)` and
 * this class goes.
 */
class AppItemClick(
    private val focusManager: FocusManager,
    private val activity: AppCompatActivity,
    private val viewModel: AppListViewModel,
    private val appInfo: AppInfo,
    private val colorScheme: ColorScheme,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus(true)
        if ((activity as HomeActivity).permissionGranted.value) {
            viewModel.viewModelScope.launch { updateAppInfo(viewModel, appInfo) }
            // The rating prompt: once, when the locked apps are a positive multiple of three.
            if (viewModel.ratingPromptState == 0L) {
                if (viewModel.appList.value.size > 0 && viewModel.appList.value.size % 3 == 0) {
                    Log.d("Rating", "Showing Rating Dialog")
                    viewModel.ratingPromptState = -1L
                    ComposeDialog(
                        activity,
                        composableLambdaInstance(511355915, true, DialogContentWrapper(activity, viewModel, RateAction(activity))),
                    ).show()
                }
            }
        } else {
            // FileActionHandler shows PermissionDialogContent(activity, colorScheme, 0), whose other
            // kind (the Wi-Fi screen's dialog) keeps it out of the build for now: its kind 0 here.
            val content: @Composable (Dialog) -> Unit = { PermissionDialog(activity, colorScheme, it) }
            ComposeDialog(activity, content as ComposableLambda).show()
        }
    }
}

/**
 * "Yes" of the rating prompt: the app's page in the store (FileActionHandler passes its
 * `DotKt(activity, 7)` here).
 */
class RateAction(private val activity: AppCompatActivity) : () -> Unit {
    override fun invoke() {
        val page = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        activity.startActivity(page)
    }
}
