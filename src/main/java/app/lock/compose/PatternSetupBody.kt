/*
 * Lays out the set / confirm pattern step as one centred column: the icon, the title, a
 * fixed-height error row and a square pattern grid. The error row and the grid's listener share
 * the same invalidText state. A message the listener writes shows under the title on the next
 * recomposition, and clearing it brings back the blank spacer. The drawn pattern leaves only
 * through that listener, which is also given firstPattern and onPatternComplete; the body itself
 * never reads either of them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.lock.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.gesture.PointerCanvas
import app.pattern.PatternSetupListener
import app.spacing.VerticalSpacer

/**
 * The set / confirm pattern body: the icon, the title, the error text and the pattern grid
 *
 * @param appIcon - Icon shown at the top
 * @param title - Title text shown under the icon
 * @param invalidText - Text shown under the title when it is not empty
 * @param firstPattern - List handed to the pattern surface callback
 * @param onPatternComplete - Callback handed to the pattern surface callback
 */
@Composable
fun PatternSetupBody(
    appIcon: androidx.compose.ui.graphics.AndroidImageBitmap,
    title: String,
    invalidText: MutableState<String>,
    firstPattern: List<*>,
    onPatternComplete: (Any?) -> Unit,
){
    // fillMaxSize comes before padding, so the 10 dp margin sits inside the full area, and Center
    // arrangement centres the whole stack as one block.
    Column (
        modifier = Modifier
            .fillMaxSize(1f)
            .padding(10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally){

        Image(
            bitmap = appIcon,
            contentDescription = "app icon",
            modifier = Modifier.size(150.dp)
        )
        VerticalSpacer(12)

        Text(
            text = title,
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(10.dp))

        // Reading invalidText.value here subscribes this composable, so it recomposes whenever the
        // message changes. Both branches take a height of 25, so showing or clearing the message
        // does not move the pattern surface below.
        if(invalidText.value.isEmpty()){
            VerticalSpacer(25)
        }else{
            Text(
                text = invalidText.value,
                modifier = Modifier.height(25.dp),
                color = Color.Red
            )
        }

        // The animation duration 200 and delay 100L are raw numbers; their unit is whatever
        // PatternLock applies.
        val animationDuration = 200
        // aspectRatio(1f) keeps the grid square, and the dots and lines share the primary colour.
        // The listener gets the very invalidText object the error row reads, so a message set
        // while drawing appears above the grid.
        PointerCanvas.PatternLock(

            modifier = Modifier.aspectRatio(1f),
            dotColor = MaterialTheme.colorScheme.primary,
            lineColor = MaterialTheme.colorScheme.primary,
            animationDuration = animationDuration,
            animationDelay = 100L,
            listener = PatternSetupListener(invalidText,firstPattern,onPatternComplete,2)
        )

    }
}
