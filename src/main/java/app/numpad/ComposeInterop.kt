/*
 * On the JVM this file's class is ComposeInterop, so Java calls these as ComposeInterop.padding,
 * ComposeInterop.Surface and so on. Two functions share the JVM name background: one takes a
 * modifier, colour and shape, the other a colour scheme. They stay apart by their parameter lists.
 */
@file:JvmName("ComposeInterop")

package app.numpad

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PlatformImeOptions
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Java cannot call Compose functions whose parameters or results are value classes (Dp, Color,
// ImeAction ...: their JVM names are mangled). These are the same calls under plain JVM names for
// the Java files of the PIN pad and the lock screens.

@JvmName("padding")
fun padding(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

/**
 * size sets width and height to the same value.
 */
@JvmName("size")
fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

/**
 * The colour is painted in the given shape. It does not clip the content drawn on top.
 */
@JvmName("background")
fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

/**
 * Draws a stroke of the given width along the shape's outline.
 */
@JvmName("border")
fun border(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier = modifier.border(width, color, shape)

/**
 * These colour getters return a Color, which Java sees as a long. That value can go straight into
 * a wrapper that takes a Color, such as Surface or the modifier background.
 */
@JvmName("primary")
fun primary(scheme: ColorScheme): Color = scheme.primary

@JvmName("primaryContainer")
fun primaryContainer(scheme: ColorScheme): Color = scheme.primaryContainer

@JvmName("onSurface")
fun onSurface(scheme: ColorScheme): Color = scheme.onSurface

/**
 * This shares its JVM name with the modifier background above. Java calls resolve by argument
 * count, one here and three there.
 */
@JvmName("background")
fun background(scheme: ColorScheme): Color = scheme.background

/**
 * capitalization and imeAction hand Java the options' values in their raw JVM form.
 */
@JvmName("capitalization")
fun capitalization(options: KeyboardOptions): KeyboardCapitalization = options.capitalization

@JvmName("imeAction")
fun imeAction(options: KeyboardOptions): ImeAction = options.imeAction

/** ImageVector.Builder with its default tint, blend mode and mirroring; sizes in dp. */
fun imageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
): ImageVector.Builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight)

/**
 * SolidColor is a Brush, so this result can be the fill that addPath takes.
 */
@JvmName("solidColor")
fun solidColor(color: Color): SolidColor = SolidColor(color)

/**
 * Arguments go to KeyboardOptions in the constructor's own order. autoCorrectEnabled and
 * showKeyboardOnFocus share a type, so swapping them is not caught.
 */
@JvmName("keyboardOptions")
fun keyboardOptions(
    capitalization: KeyboardCapitalization,
    autoCorrectEnabled: Boolean?,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    platformImeOptions: PlatformImeOptions?,
    showKeyboardOnFocus: Boolean?,
    hintLocales: LocaleList?,
): KeyboardOptions = KeyboardOptions(
    capitalization, autoCorrectEnabled, keyboardType, imeAction, platformImeOptions, showKeyboardOnFocus, hintLocales,
)

/**
 * Only the nodes and the fill are set, and every other path attribute keeps addPath's default. A
 * null fill leaves the path unfilled. The builder is returned, so calls can chain.
 */
fun addPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush?): ImageVector.Builder =
    builder.addPath(pathData, fill = fill)

/**
 * From Java these composable wrappers take the composer and changed flags as two extra trailing
 * arguments, as PatternSetupSurface does with Surface.
 */
@Composable
@JvmName("Icon")
fun Icon(imageVector: ImageVector, contentDescription: String?) =
    androidx.compose.material3.Icon(imageVector, contentDescription)

/**
 * color is the surface's fill, and Surface picks its content colour to match it.
 */
@Composable
@JvmName("Surface")
fun Surface(modifier: Modifier, color: Color, content: @Composable () -> Unit) =
    androidx.compose.material3.Surface(modifier = modifier, color = color, content = content)
