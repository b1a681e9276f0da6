/*
 * Draws a clickable "Pro" badge inside a top bar row: a crown icon placed before the word Pro, in
 * gold on a white pill over the theme's primary color. Compose calls invoke with the row scope,
 * the composer and the change flags, and invoke passes them on to the stored content lambda.
 * Content builds the badge and wires its click to an ActivityCallback made from the activity.
 */
package app.applock.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.files.ActivityCallback

class ProTitleBar(
    private val activity: Activity,
    private val colorScheme: ColorScheme
) : (RowScope, Composer, Int) -> Unit {
    // TopBarContent hands this to Compose as a compiled `RowScope.() -> Unit` lambda.
    private val content: @Composable RowScope.() -> Unit = { Content() }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }

    @Composable
    fun Content() {
        // The callback is not remembered, so a new one is made on each recomposition.
        val onClick: () -> Unit = ActivityCallback(
            activity,
            3
        )

        Box(
            modifier = Modifier.clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            val builder = AnnotatedString.Builder()
            // This id must match the key in inlineContent so the crown is drawn in its place.
            builder.appendInlineContent("crownIcon")
            builder.append(" Pro")

            val text = builder.toAnnotatedString()

            // The icon and the text share this gold, and the 20sp placeholder scales with the font
            // size like the text does.
            val crownColor = Color(0xFFE3A800)

            // The "crownIcon" placeholder is drawn in front of the " Pro" label
            val inlineContent = mapOf(
                "crownIcon" to InlineTextContent(
                    placeholder = Placeholder(
                        width = 20.sp,
                        height = 20.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                    ),
                    children = CrownIconContent(crownColor)
                )
            )

            // Modifier order matters here. The primary background covers the full area, including
            // the 8dp side padding. The white pill is painted only inside that padding, and the
            // inner padding gives the text room within the pill.
            Text(
                text = text,
                modifier = Modifier
                    .background(colorScheme.primary, RectangleShape)
                    .padding(horizontal = 8.dp)
                    .background(Color.White, RoundedCornerShape(20.dp))
                    .padding(horizontal = 10.dp, vertical = 2.dp),
                color = crownColor,
                fontWeight = FontWeight.Bold,
                inlineContent = inlineContent
            )
        }
    }
}
