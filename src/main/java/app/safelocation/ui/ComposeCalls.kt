/*
 * Exposes a few Compose calls to Java under plain JVM names. Each is a one-line forward to
 * material3 Text, Modifier.padding, Color.White or Placeholder, with every other parameter left at
 * its default.
 */
@file:JvmName("ComposeCalls")

package app.safelocation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// Java cannot call Compose functions that take value classes (Dp, Color, TextUnit, TextAlign: their
// JVM names are mangled). These are the same calls under plain JVM names for the compiled-form Java
// files of the safe-location and Wi-Fi screens; from Java a Dp is a float, a Color or TextUnit a
// long (ColorKt.Color, TextUnitKt.getSp) and a TextAlign an int (3 = Center).

@Composable
@JvmName("Text")
fun Text(text: String, modifier: Modifier, textAlign: TextAlign) =
    androidx.compose.material3.Text(text, modifier, textAlign = textAlign)

/**
 * The three Text overloads share one JVM name and stay distinct through their JVM parameter types;
 * this one keeps the default modifier.
 */
@Composable
@JvmName("Text")
fun Text(text: String, fontSize: TextUnit, textAlign: TextAlign) =
    androidx.compose.material3.Text(text, fontSize = fontSize, textAlign = textAlign)

/**
 * A null fontWeight leaves the weight to the text style. The map's keys are the alternate-text ids
 * that mark inline content in the annotated string.
 */
@Composable
@JvmName("Text")
fun Text(
    text: AnnotatedString,
    modifier: Modifier,
    color: Color,
    fontWeight: FontWeight?,
    inlineContent: Map<String, InlineTextContent>,
) = androidx.compose.material3.Text(
    text, modifier, color, fontWeight = fontWeight, inlineContent = inlineContent,
)

/**
 * Each value applies to both of its sides: padding(m, 8.dp, 4.dp) gives 8 dp left and right and 4
 * dp top and bottom.
 */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)

@JvmName("white")
fun white(): Color = Color.White

/** An inline-content placeholder of [width] x [height], centred on the line. */
@JvmName("placeholder")
fun placeholder(width: TextUnit, height: TextUnit): Placeholder =
    Placeholder(width, height, PlaceholderVerticalAlign.Center)
