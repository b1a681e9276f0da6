/*
 * Fills a lazy list with one header item followed by one row per app in allApps. The header gets
 * the search text, debounce job and view model so that typing can start searches. Each row gets
 * the full app list, the locked apps and its own index.
 */
package app.applock.ui

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import app.appinfo.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class AppListBuilder(
    private val adView: ViewGroup,
    private val searchText: MutableState<String>,
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val debounceJob: MutableState<Job?>,
    private val viewModel: AppListViewModel,
    private val allApps: State<List<AppInfo>>,
    private val activity: AppCompatActivity,
    private val colorScheme: ColorScheme,
    private val lockedApps: State<List<AppInfo>>
) : (LazyListScope) -> Unit {
    override fun invoke(builder: LazyListScope) {
        builder.item {
            AdViewHeader(adView, searchText, focusManager, scope, debounceJob, viewModel)
        }
        // Rows are keyed by packageName, so a row keeps its identity when the list is reordered.
        // Package names must be unique, because the lazy list rejects duplicate keys.
        builder.items(
            count = allApps.value.size,
            key = { index -> allApps.value[index].packageName }
        ) { index ->
            AppListItems(allApps, focusManager, activity, viewModel, colorScheme, lockedApps, index)
        }
    }
}
