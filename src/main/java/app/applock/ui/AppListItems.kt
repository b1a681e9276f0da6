/*
 * Composables for the app-lock list. AdViewHeader stacks the caller's ad view above a search
 * field; each edit goes to SearchQueryHandler with the shared scope, text state, debounce job and
 * view model, and the Done key goes to ClearFocusAction. AppListItems draws the app at index in
 * allApps, where a click hands that app, the activity, the colours and the focus manager to
 * FileActionHandler, and the trailing LockStateIcon reads lockedApps. All state holders come from
 * the caller, so the caller manages their lifetime.
 */
package app.applock.ui

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.appinfo.AppInfo
import app.files.FileActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The list's first item: the ad container, then the search field (SearchQueryHandler variant 1). */
@Composable
fun AdViewHeader(
    adView: ViewGroup,
    searchText: MutableState<String>,
    focusManager: FocusManager,
    scope: CoroutineScope,
    debounceJob: MutableState<Job?>,
    viewModel: AppListViewModel,
) {
    // The column paints the surface colour and the search field paints the background colour over
    // it, so the two show separately.
    Column(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)) {
        // The same adView instance is shown every time the factory runs.
        AndroidView(factory = AdViewGroupFactory(adView, 2), modifier = Modifier.fillMaxWidth())
        @Suppress("UNCHECKED_CAST")
        OutlinedTextField(
            value = searchText.value,
            onValueChange = SearchQueryHandler(scope, searchText, debounceJob, viewModel, 1),
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
                .padding(bottom = 8.dp),
            label = ScreenComposables.searchTitleAlt as @Composable () -> Unit,
            trailingIcon = ScreenComposables.searchIconAlt as @Composable () -> Unit,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = ClearFocusAction(focusManager, 1)),
        )
    }
}

/**
 * One app of the list: its icon and name, and whether it is locked (LockStateIcon). A tap locks or
 * unlocks it (FileActionHandler kind 2).
 */
@Composable
fun AppListItems(
    allApps: State<List<AppInfo>>,
    focusManager: FocusManager,
    activity: AppCompatActivity,
    viewModel: AppListViewModel,
    colorScheme: ColorScheme,
    lockedApps: State<List<AppInfo>>,
    index: Int,
) {
    // index must lie within the current list in allApps, or this read throws
    // IndexOutOfBoundsException.
    val appInfo = allApps.value[index]
    // A new FileActionHandler is built on each click and invoked at once; LockStateIcon is
    // likewise built on each composition and invoked with currentComposer and 0.
    ListItem(
        headlineContent = { Text(appInfo.name) },
        modifier = Modifier
            .fillMaxWidth()
            .clickable { FileActionHandler(focusManager, activity, viewModel, appInfo, colorScheme, 2)() },
        leadingContent = {
            Image(appInfo.icon, contentDescription = null, modifier = Modifier.size(40.dp))
        },
        trailingContent = { LockStateIcon(appInfo, colorScheme, lockedApps).invoke(currentComposer, 0) },
        colors = ListItemDefaults.colors(containerColor = colorScheme.surface),
    )
}
