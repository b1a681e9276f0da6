/*
 * Shows one of three states inside a padded Box: a centred spinner while isLoading is true, an
 * empty view when apps is empty, or a lazy list built by AppListBuilder. Rendering state comes
 * into the constructor as Compose State holders, so reading `.value` in invoke makes the screen
 * recompose when they change. The class keeps no state of its own. The same adView reaches
 * whichever branch is shown. The search query, debounce job, scope and view model go unchanged to
 * SearchQueryHandler in the empty state and to AppListBuilder in the list state.
 */
package app.applock.ui

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.appinfo.AppInfo
import app.onboarding.spacer
import com.appyhigh.applock.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The suppression covers the casts of ScreenComposables members to composable lambdas used as the
 * search field's label and trailing icon.
 */
@Suppress("UNCHECKED_CAST")
class AppListScreen(
    private val isLoading: State<Boolean>,
    private val adView: ViewGroup,
    private val apps: State<List<AppInfo>>,
    private val searchQuery: MutableState<String>,
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val debounceJob: MutableState<Job?>,
    private val viewModel: AppListViewModel,
    private val colorScheme: ColorScheme,
    private val lockedApps: State<List<AppInfo>>,
) {
    /**
     * Applies the padding it receives to the outer Box, so all three states sit inside it.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The cast expects the composition to be hosted directly by an AppCompatActivity; any
            // other context type throws ClassCastException. Only the list branch uses activity,
            // but it is read before branching, so the cast runs in every state.
            val activity = LocalContext.current as AppCompatActivity
            // Loading is checked first. While isLoading is true, apps is not read, so an empty
            // list during loading shows the spinner rather than the empty state.
            if (isLoading.value) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // Each branch hosts the same ad view at the top, passing its own index
                    // (0 here, 1 in the empty state).
                    AndroidView(factory = AdViewGroupFactory(adView, 0), modifier = Modifier.fillMaxWidth())
                    // Fills the height left below the ad view and centres the spinner and label in
                    // it.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(50.dp),
                            color = MaterialTheme.colorScheme.primary,
                        )
                        spacer(20.dp)
                        Text(
                            "Loading Apps...",
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 18.sp,
                        )
                    }
                }
            } else if (apps.value.isEmpty()) {
                // A search that matches nothing also yields an empty apps list and lands here.
                // That is why this branch can still show the search field.
                Column(modifier = Modifier.fillMaxHeight().padding(horizontal = 14.dp)) {
                    Column(modifier = Modifier.background(MaterialTheme.colorScheme.surface)) {
                        AndroidView(factory = AdViewGroupFactory(adView, 1), modifier = Modifier.fillMaxWidth())
                        // The search field is only shown while a query is present
                        if (searchQuery.value.isNotEmpty()) {
                            // Keeping the field while a query exists lets the user edit a query
                            // that matched nothing. Once the query is cleared, the field leaves
                            // this state. Pressing Done on the keyboard runs ClearFocusAction with
                            // the shared focusManager.
                            OutlinedTextField(
                                value = searchQuery.value,
                                onValueChange = SearchQueryHandler(scope, searchQuery, debounceJob, viewModel, 0),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(MaterialTheme.colorScheme.background)
                                    .padding(bottom = 8.dp),
                                label = ScreenComposables.searchTitle as @Composable () -> Unit,
                                trailingIcon = ScreenComposables.searchIcon as @Composable () -> Unit,
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                                keyboardActions = KeyboardActions(onDone = ClearFocusAction(focusManager, 0)),
                            )
                        }
                    }
                    // weight(1f) gives this column only the height left after the ad view and
                    // search field. The image and text are therefore centred in that space, not in
                    // the whole screen.
                    Column(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The drawable is tinted with the primary colour so the icon follows the
                        // current theme.
                        Image(
                            painter = painterResource(R.drawable.ic_no_apps),
                            contentDescription = "No apps found",
                            modifier = Modifier.size(100.dp),
                            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
                        )
                        spacer(20.dp)
                        Text(
                            "No apps found",
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 18.sp,
                        )
                    }
                }
            } else {
                // The rows come from AppListBuilder, which gets the same shared state plus the
                // activity, colour scheme and locked apps. LazyColumn composes only the rows that
                // are visible.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp),
                    content = AppListBuilder(
                        adView,
                        searchQuery,
                        focusManager,
                        scope,
                        debounceJob,
                        viewModel,
                        apps,
                        activity,
                        colorScheme,
                        lockedApps,
                    ),
                )
            }
        }
    }
}
