/*
 * Bundles many small callbacks into one function chosen by kind. It covers a DataStore corruption
 * handler and no-op handlers for an Offset and a purchases error. It also provides PatternDot id
 * mappers and navigation options that pop up to a route inclusively with single-top launch. The
 * rest are palette and tone selectors over a DynamicScheme. Navigation kinds 4, 5 and 6 create
 * kinds 8, 7 and 9 as their popUpTo blocks, and kind 14 builds a background color from kinds 11
 * and 21.
 */
package app.settings2

import androidx.compose.ui.geometry.Offset
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.revenuecat.purchases.PurchasesError
import app.gesture.PatternDot
import com.materialkolor.dynamiccolor.DynamicColor
import com.materialkolor.dynamiccolor.MaterialDynamicColors
import com.materialkolor.palettes.TonalPalette
import com.materialkolor.scheme.DynamicScheme
import com.materialkolor.scheme.Variant

/**
 * A single class whose behaviour is picked by kind. Every branch casts p1 first, so a wrong argument
 * type throws ClassCastException. Any kind without its own branch returns the primary palette.
 */
class SettingsSchemeLambda(private val kind: Int) : (Any?) -> Any? {

    /**
     * The colors argument is dropped; only kind is kept.
     */
    constructor(colors: MaterialDynamicColors, kind: Int) : this(kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Whatever the corruption, the result is an empty Preferences value.
                p1 as CorruptionException
                emptyPreferences()
            }

            1 -> {
                // The offset is only type-checked and otherwise ignored.
                p1 as Offset
                Unit
            }

            2 -> {
                // Kinds 2 and 3 are identical; a dot with id 5 yields "5".
                val point = p1 as PatternDot
                point.id.toString()
            }

            3 -> {
                val point = p1 as PatternDot
                point.id.toString()
            }

            4 -> {
                val navOptions = p1 as NavOptionsBuilder
                // Pops the back stack to "vault", and kind 8 makes the pop inclusive, so "vault"
                // itself is removed too. Single-top launch stops a second copy of the destination
                // from stacking on top.
                navOptions.popUpTo("vault", SettingsSchemeLambda(8) as PopUpToBuilder.() -> Unit)
                navOptions.launchSingleTop = true
                Unit
            }

            5 -> {
                val navOptions = p1 as NavOptionsBuilder
                // Same pattern as kind 4, but the target is "settings" and the inclusive flag
                // comes from kind 7.
                navOptions.popUpTo("settings", SettingsSchemeLambda(7) as PopUpToBuilder.() -> Unit)
                navOptions.launchSingleTop = true
                Unit
            }

            6 -> {
                val navOptions = p1 as NavOptionsBuilder
                // Same pattern again for "home", with kind 9 as the popUpTo block.
                navOptions.popUpTo("home", SettingsSchemeLambda(9) as PopUpToBuilder.() -> Unit)
                navOptions.launchSingleTop = true
                Unit
            }

            7 -> {
                val popUpTo = p1 as PopUpToBuilder
                // Kinds 7, 8 and 9 behave the same; each only marks the pop as inclusive.
                popUpTo.inclusive = true
                Unit
            }

            8 -> {
                val popUpTo = p1 as PopUpToBuilder
                popUpTo.inclusive = true
                Unit
            }

            9 -> {
                val popUpTo = p1 as PopUpToBuilder
                popUpTo.inclusive = true
                Unit
            }

            10 -> {
                // The cast is nullable, so a null error passes; the error is then ignored.
                p1 as PurchasesError?
                Unit
            }

            11 -> {
                val scheme = p1 as DynamicScheme
                // Kinds 11, 12 and 26 all return the neutral palette.
                scheme.neutralPalette
            }

            12 -> {
                val scheme = p1 as DynamicScheme
                scheme.neutralPalette
            }

            13 -> {
                val scheme = p1 as DynamicScheme
                // Tone 90 in a dark scheme and 10 in a light one; kind 25 gives the same numbers.
                if (scheme.isDark) 90.0 else 10.0
            }

            14 -> {
                p1 as DynamicScheme
                // Builds a color named "background" whose palette comes from kind 11, the neutral
                // palette. Its tone comes from kind 21, which is 6 when dark and 98 when light.
                // The true argument marks it as a background color, and the remaining four
                // arguments are null.
                DynamicColor(
                    "background",
                    SettingsSchemeLambda(11) as (DynamicScheme) -> TonalPalette,
                    SettingsSchemeLambda(21) as (DynamicScheme) -> Double,
                    true,
                    null,
                    null,
                    null,
                    null
                )
            }

            15 -> {
                p1 as DynamicScheme
                // A constant tone of 0 whether the scheme is dark or light.
                0.0
            }

            16 -> {
                val scheme = p1 as DynamicScheme
                scheme.secondaryPalette
            }

            17 -> {
                val scheme = p1 as DynamicScheme
                // Tone 80 in a dark scheme and 40 in a light one.
                if (scheme.isDark) 80.0 else 40.0
            }

            18 -> {
                val scheme = p1 as DynamicScheme
                scheme.primaryPalette
            }

            19 -> {
                val scheme = p1 as DynamicScheme
                // A monochrome scheme gets the extremes, 100 when dark and 0 when light. Every
                // other variant gets 80 or 40, the same as kind 17.
                val monochrome = scheme.variant == Variant.MONOCHROME
                val dark = scheme.isDark
                if (monochrome) {
                    if (dark) 100.0 else 0.0
                } else {
                    if (dark) 80.0 else 40.0
                }
            }

            20 -> {
                val scheme = p1 as DynamicScheme
                scheme.neutralVariantPalette
            }

            21 -> {
                val scheme = p1 as DynamicScheme
                // These are the tones kind 14 uses for its background color.
                if (scheme.isDark) 6.0 else 98.0
            }

            22 -> {
                val scheme = p1 as DynamicScheme
                // Tone 30 in a dark scheme and 90 in a light one.
                if (scheme.isDark) 30.0 else 90.0
            }

            23 -> {
                val scheme = p1 as DynamicScheme
                scheme.secondaryPalette
            }

            24 -> {
                val scheme = p1 as DynamicScheme
                scheme.errorPalette
            }

            25 -> {
                val scheme = p1 as DynamicScheme
                if (scheme.isDark) 90.0 else 10.0
            }

            26 -> {
                val scheme = p1 as DynamicScheme
                scheme.neutralPalette
            }

            27 -> {
                val scheme = p1 as DynamicScheme
                // Tone 20 in a dark scheme and 95 in a light one.
                if (scheme.isDark) 20.0 else 95.0
            }

            28 -> {
                p1 as DynamicScheme
                // The scheme is only type-checked; each call creates a new MaterialDynamicColors
                // and returns its background color.
                MaterialDynamicColors().background()
            }

            else -> {
                val scheme = p1 as DynamicScheme
                scheme.primaryPalette
            }
        }
    }
}
