/*
 * Gives Java callers plain entry points for Compose calls whose Kotlin signatures use value
 * classes. Colours cross as the 64 bits of Color.value held in a Long and are rebuilt with
 * Color(ULong). Text units cross as packed Longs, which asTextUnit decodes, and sizes cross as
 * Float dp. The composable helpers still take the composer the Java caller passes, and null
 * modifiers, styles or slots fall back to Compose defaults.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The Compose calls of the app's compiled-form Java classes whose real names Java cannot write:
 * Kotlin mangles the names of functions that take or return value classes (Color, Dp, TextUnit).
 * Colours and text units travel as their packed Long values.
 */
object ComposeJava {
    /**
     * toLong keeps all 64 bits of the packed ULong, so Color(x.toULong()) gives back the same
     * colour.
     */
    @JvmStatic
    fun primary(colors: ColorScheme): Long = colors.primary.value.toLong()

    @JvmStatic
    fun surface(colors: ColorScheme): Long = colors.surface.value.toLong()

    /**
     * Unspecified is returned as its bit pattern so Java can pass it wherever a colour Long is
     * taken.
     */
    @JvmStatic
    fun unspecified(): Long = Color.Unspecified.value.toLong()

    /**
     * size is in dp, e.g. 24f gives a 24 dp square.
     */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /**
     * The Dp's Float value, i.e. the switch icon size in dp without its unit.
     */
    @JvmStatic
    fun switchIconSize(): Float = SwitchDefaults.IconSize.value

    /** Text([text]) in [style], or in the current text style when it is null. */
    @Composable
    @JvmStatic
    fun text(text: String, style: TextStyle?) {
        Text(text, style = style ?: LocalTextStyle.current)
    }

    @Composable
    @JvmStatic
    fun text(text: String, color: Long, fontSize: Long, fontWeight: FontWeight?, lineHeight: Long) {
        // color is a packed colour as primary() returns it; fontSize and lineHeight are packed
        // TextUnits, and an unknown tag in either gives Unspecified, leaving the style's value.
        Text(
            text,
            color = Color(color.toULong()),
            fontSize = fontSize.asTextUnit(),
            fontWeight = fontWeight,
            lineHeight = lineHeight.asTextUnit(),
        )
    }

    /** A packed TextUnit (as TextUnitKt.getSp gives it to Java): unit type in the high half. */
    private fun Long.asTextUnit(): TextUnit = when (this ushr 32) {
        // Example: a high half of 1 with the low 32 bits holding 16f gives 16.sp; a high half of 2
        // gives em; 0 or any other tag gives Unspecified.
        1L -> Float.fromBits(toInt()).sp
        2L -> Float.fromBits(toInt()).em
        else -> TextUnit.Unspecified
    }

    /** Icon([imageVector]) in the current content colour. */
    @Composable
    @JvmStatic
    fun icon(imageVector: ImageVector, description: String?, modifier: Modifier?) {
        // A null modifier becomes the default Modifier.
        Icon(imageVector, description, modifier ?: Modifier, LocalContentColor.current)
    }

    @Composable
    @JvmStatic
    fun icon(painter: Painter, description: String?, modifier: Modifier?, tint: Long) {
        // tint is a packed colour taken as given, not the current content colour.
        Icon(painter, description, modifier ?: Modifier, Color(tint.toULong()))
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun topAppBarColors(containerColor: Long): TopAppBarColors =
        TopAppBarDefaults.topAppBarColors(containerColor = Color(containerColor.toULong()))

    /** TopAppBar([title], [actions], [colors]); the Java callers' mask left the rest at defaults. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun topAppBar(title: @Composable () -> Unit, actions: (@Composable RowScope.() -> Unit)?, colors: TopAppBarColors) {
        // A null actions slot becomes an empty one, so the bar shows no trailing items.
        TopAppBar(title = title, actions = actions ?: {}, colors = colors)
    }

    @Composable
    @JvmStatic
    fun scaffold(
        topBar: (@Composable () -> Unit)?,
        bottomBar: @Composable () -> Unit,
        content: @Composable (PaddingValues) -> Unit,
    ) {
        // A null topBar becomes an empty slot, so no bar is drawn above the content.
        Scaffold(topBar = topBar ?: {}, bottomBar = bottomBar, content = content)
    }
}
