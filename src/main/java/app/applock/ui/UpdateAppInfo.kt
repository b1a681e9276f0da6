/*
 * Toggles one app's lock against the database, reading its current state before writing.
 */
package app.applock.ui

import app.appinfo.AppInfo
import app.vault.LockedAppEntity
import kotlinx.coroutines.flow.first

/**
 * Locks [appInfo] (a LockedApp row) or, when it has a row already, unlocks it. The table decides,
 * not the list on screen, which follows it only after DebouncedFlowCollector's delay.
 */
suspend fun updateAppInfo(viewModel: AppListViewModel, appInfo: AppInfo) {
    // first() reads one snapshot of the locked packages and stops, so each tap is decided by the
    // table at that moment; the removal is keyed by package and name.
    if (appInfo.packageName in viewModel.repository.getLockedAppsFlow().first()) {
        DeleteRecordCoroutine(viewModel, LockedAppEntity(appInfo.packageName, appInfo.name)).run()
    } else {
        viewModel.repository.lockedAppDao.insert(LockedAppEntity(appInfo.packageName, appInfo.name))
    }
}
