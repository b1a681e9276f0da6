/*
 * Supplies the app's Compose theme plus small static helpers. AppTheme first settles light or dark
 * from the mode override. It then takes system dynamic colors on Android 12 and up, or else
 * generates a scheme from a fixed seed color. It updates the status bar after composition and
 * wraps the content in MaterialTheme with the app typography.
 */
package app.util

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.theme.AppTypography
import app.theme.StatusBarUpdater
import com.materialkolor.dynamicColorScheme
import kotlin.jvm.internal.Ref

/**
 * Both getters default to null, so subclasses override only the ones they have.
 */
abstract class ThemeUtils {

    open fun getDisplayName(): String? {
        return null
    }

    open fun getDescription(): String? {
        return null
    }

    companion object {
        @Composable
        @JvmStatic
        fun AppTheme(
            darkTheme: Boolean = isSystemInDarkTheme(),
            dynamicColor: Boolean = true,
            mode: Int,
            content: @Composable () -> Unit
        ) {
            // mode 1 forces the light scheme, mode 2 the dark one
            var isDarkTheme = darkTheme
            // Any other mode value keeps the darkTheme argument.
            if (mode == 1) {
                isDarkTheme = false
            } else if (mode == 2) {
                isDarkTheme = true
            }
            val colorScheme = when {
                // Dynamic system colors exist only from Android 12 (S), so older devices, or
                // dynamicColor set to false, use the seed-based scheme.
                dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    val context = LocalContext.current
                    if (isDarkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
                }
                else -> dynamicColorScheme(
                    Color(0xFFA1FF00),
                    isDarkTheme,
                    false,
                )
            }
            val view = LocalView.current
            // Skipped when the view reports edit mode, as in design-tool previews.
            if (!view.isInEditMode) {
                // SideEffect runs after each successful composition, so the status bar follows
                // scheme changes.
                SideEffect {
                    StatusBarUpdater(view, colorScheme, Ref.BooleanRef().apply { element = isDarkTheme }, 0).invoke()
                }
            }
            MaterialTheme(
                colorScheme = colorScheme,
                content = content,
                typography = AppTypography.typography
            )
        }

        @JvmStatic
        fun checkNonNegative(value: Int, name: String) {
            // Zero passes, and a negative value throws IllegalArgumentException with the name and
            // value in the message.
            require(value >= 0) { "$name cannot be negative but was: $value" }
        }
        @JvmStatic
        fun postToMainThread(runnable: Runnable) {
            // Posting with zero delay queues the runnable, so it runs later even when called on
            // the main thread.
            Handler(Looper.getMainLooper()).postDelayed(runnable, 0)
        }

        /** Converts [value] read as an unsigned 64-bit number. */
        @JvmStatic
        fun unsignedLongToDouble(value: Long): Double {
            // The upper 53 bits fit a double exactly, and the low 11 bits are added back: for -1,
            // high is 2^53 - 1 and low is 2047, giving about 1.8446744073709552E19 instead of
            // -1.0.
            val high = value ushr 11
            val low = value and 2047

            return (high.toDouble() * 2048) + low.toDouble()
        }
    }
}
