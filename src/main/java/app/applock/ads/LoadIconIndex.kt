package app.applock.ads

import U4.m0_2
import com.appyhigh.applock.ui.changeIcon.ChangeIconActivity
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
        val dataRepository = activity.dataRepository
        // A missing value selects index 0. A stored index outside `AppIcon.entries` throws
        // `IndexOutOfBoundsException`.
        val choice = m0_2.m(dataRepository.appIcon()) ?: 0
        result.element = AppIcon.entries[choice]
    }
}
