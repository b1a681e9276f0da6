/*
 * Builds the app list away from the caller's thread. The package query, labels and icon bitmaps
 * run on the view model's dispatcher, and only the finished, sorted list is written back to the
 * view model's state.
 */
package app.applock.ui

import android.content.Intent
import android.content.pm.ApplicationInfo
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import app.appinfo.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Reads the apps that have a launcher entry, one AppInfo per package sorted by name
 * (AppNameComparator), shows them all and clears the loading flag SetFlagAndLaunch raised.
 */
class LoadAppsJob(
    private val viewModel: AppListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val apps = withContext(viewModel.dispatcher) {
            val packageManager = viewModel.application.packageManager
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            // distinctBy keeps the first launcher activity per package, so an app with several
            // launcher entries appears once, with that entry's label and icon.
            packageManager.queryIntentActivities(launcher, 0)
                .distinctBy { it.activityInfo.packageName }
                .map { resolveInfo ->
                    val info = resolveInfo.activityInfo.applicationInfo
                    // Each icon is drawn into a fixed 96 by 96 bitmap, and the system flag is true
                    // when FLAG_SYSTEM is set in the app's flags.
                    AppInfo(
                        resolveInfo.loadLabel(packageManager).toString(),
                        info.packageName,
                        info.flags and ApplicationInfo.FLAG_SYSTEM != 0,
                        resolveInfo.loadIcon(packageManager).toBitmap(96, 96).asImageBitmap(),
                    )
                }
                .sortedWith(AppNameComparator(0) as Comparator<AppInfo>)
        }
        // Both lists get the same list, and loading is cleared last, once the data is in place.
        viewModel.allApps.value = apps
        viewModel.installedApps.value = apps
        viewModel.loading.value = false
    }
}
