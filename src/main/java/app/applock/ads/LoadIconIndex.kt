package app.applock.ads

import com.appyhigh.applock.ui.changeIcon.ChangeIconActivity
import kotlinx.coroutines.flow.firstOrNull
import kotlin.jvm.internal.Ref

/**
 * Reads the stored `APP_ICON` index and puts the matching [AppIcon] into [result];
 * a missing value selects the first icon.
 */
class LoadIconIndex(
    val activity: ChangeIconActivity,
    val result: Ref.ObjectRef<AppIcon>,
) {
    suspend fun load() {
        // A missing value selects index 0. A stored index outside `AppIcon.entries` throws
        // `IndexOutOfBoundsException`.
        val choice = activity.preferenceFlows.appIcon().firstOrNull() ?: 0
        result.element = AppIcon.entries[choice]
    }
}
