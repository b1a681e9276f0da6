/*
 * Saves the given theme id under the THEME integer key of the preference store.
 */
package app.applock.ui

class ThemePreferenceWriter(private val themeId: Int, private val viewModel: AppListViewModel) {

    suspend fun run() {
        viewModel.getPreferenceFlows().store.setInt("THEME", themeId)
    }
}
