package app.applock.ads

import com.appyhigh.applock.ui.changeIcon.ChangeIconActivity

/**
 * Stores the ordinal of [iconChoice] under the `APP_ICON` key.
 */
class SaveAppIcon(
    val activity: ChangeIconActivity,
    val iconChoice: AppIcon,
) {
    suspend fun save() {
        // The ordinal is stored and later read back through `AppIcon.entries[index]`. Reordering
        // or removing entries changes which icon an already stored value selects.
        activity.preferenceFlows.store.setInt("APP_ICON", iconChoice.ordinal)
    }
}
