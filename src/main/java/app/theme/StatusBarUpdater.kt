/*
 * Runs as a no-argument callback that paints the activity's status bar in the scheme's surface
 * color and sets the icon contrast from a shared dark-theme flag. The view's context must be an
 * Activity, or the cast throws.
 */
package app.theme

import android.app.Activity
import android.view.View
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat
import kotlin.jvm.internal.Ref

class StatusBarUpdater(
    val view: View,
    val colorScheme: ColorScheme,
    val darkThemeRef: Ref.BooleanRef,
    val variant: Int,
) : () -> Unit {
    // Every variant updates the status bar in the same way.
    override fun invoke() {
        val window = (view.context as Activity).window
        window.statusBarColor = colorScheme.surface.toArgb()
        // The flag is read on each call, so later changes apply; a dark theme gives false here,
        // which means light icons.
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars =
            !darkThemeRef.element
    }
}
