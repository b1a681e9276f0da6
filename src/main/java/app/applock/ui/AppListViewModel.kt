/*
 * Keeps the home screen's state in MutableStateFlows that coroutine jobs fill and composables
 * collect. allApps holds every app; search filters it into installedApps, and appsFlow combines it
 * with the repository's locked packages. Property initialisers run in declaration order before
 * init, so every flow exists before the init jobs start. setThemeMode runs on the injected
 * dispatcher, while the init jobs and loadApps launch without one and stay in viewModelScope's
 * context.
 */
package app.applock.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appinfo.AppInfo
import app.flow.LockerRepository
import app.flow.PreferenceFlows
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The home screen's state: the installed apps (App Lock tab, with search), which of them are
 * locked (the LockedApp table), and the settings the Settings tab shows. Its init starts the
 * preference jobs of LaunchSettingsJobs and loads the apps (SetFlagAndLaunch).
 */
class AppListViewModel(
    val application: Application,
    val repository: LockerRepository,
    private val preferenceFlows: PreferenceFlows,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /** RE_LOCK_TIME (ReLockTimeObserver). */
    @JvmField
    val timeoutState = MutableStateFlow(0L)

    /** PREMIUM_SUBSCRIBED (PremiumSubscriptionObserver). */
    @JvmField
    val premiumSubscribed = MutableStateFlow(false)

    /** THEME, 2 when unset (ThemeObserver): the mode the home screen and its settings show. */
    @JvmField
    val themeMode = MutableStateFlow(2)

    /**
     * The rating prompt's state, read from SUBSCRIPTION_EXPIRY (SubscriptionExpiryObserver), where
     * the rating dialog stores its answer; 0 means not asked yet.
     */
    @JvmField
    var ratingPromptState = 0L

    /** PATTERN_SET (PatternSetObserver). */
    @JvmField
    val patternSet = MutableStateFlow(false)

    @JvmField
    val fingerprintEnabled = MutableStateFlow(false)

    /** LOCK_AFTER_SLEEP (LockAfterSleepObserver). */
    @JvmField
    val lockAfterSleep = MutableStateFlow(false)

    /** True while the installed apps are read (SetFlagAndLaunch, LoadAppsJob). */
    @JvmField
    val loading = MutableStateFlow(false)

    val isPatternSet: StateFlow<Boolean> get() = patternSet
    val isFingerprintEnabled: StateFlow<Boolean> get() = fingerprintEnabled
    val isLockAfterSleepEnabled: StateFlow<Boolean> get() = lockAfterSleep
    /**
     * updateValue is the loading flag under another name.
     */
    val updateValue: StateFlow<Boolean> get() = loading

    /** Every launchable app, by name (LoadAppsJob). */
    val allApps = MutableStateFlow<List<AppInfo>>(emptyList())

    /** The apps the list shows: all of them, or those whose name matches the search. */
    val installedApps = MutableStateFlow<List<AppInfo>>(emptyList())

    /** The installed apps that have a LockedApp row, again after every change of the table. */
    val appsFlow: Flow<List<AppInfo>> =
        combine(allApps, repository.getLockedAppsFlow()) { apps, locked -> apps.filter { it.packageName in locked } }

    /** The locked apps as the list shows them (DebouncedFlowCollector fills it). */
    val appListState = MutableStateFlow<List<AppInfo>>(emptyList())
    val appList: StateFlow<List<AppInfo>> get() = appListState
    /**
     * appList and results are two read-only names for appListState.
     */
    val results: StateFlow<List<AppInfo>> get() = appListState

    init {
        viewModelScope.launch(block = LaunchSettingsJobs(this, null) as suspend CoroutineScope.() -> Unit)
        // Loading starts as soon as the model is created, alongside the settings jobs.
        loadApps()
    }

    fun getPreferenceFlows(): PreferenceFlows = preferenceFlows

    /** Reads the installed apps again. */
    fun loadApps() {
        // Each call starts a new job and does not cancel earlier ones, so overlapping calls both
        // run.
        viewModelScope.launch(block = SetFlagAndLaunch(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Shows the apps whose name contains [query] (any case); an empty query shows all. */
    fun search(query: String) {
        // Filters allApps once, so installedApps does not follow later changes to allApps until
        // search runs again. The query cal keeps Calculator and Local Notes, since both names
        // contain cal in some case.
        installedApps.value = allApps.value.filter { it.name.contains(query, ignoreCase = true) }
    }

    fun setThemeMode(mode: Int) {
        // ThemePreferenceWriter gets the mode and this model, and it runs on the injected
        // dispatcher.
        viewModelScope.launch(dispatcher) { ThemePreferenceWriter(mode, this@AppListViewModel).run() }
    }

    companion object {
        /**
         * Lets Java callers reach search as a static method.
         */
        @JvmStatic
        fun onSearchQuery(viewModel: AppListViewModel, query: String) = viewModel.search(query)
    }
}
