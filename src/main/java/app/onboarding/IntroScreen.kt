/*
 * Draws the intro page chosen by the shared pageIndex: image, title and description in the middle,
 * then a row with a back button, one dot per page and a forward button. Drags over the screen go
 * to DragHandler and DragEndHandler, which get the same state and pages as the button actions.
 * Since the texts read pageIndex.value during composition, any write to it redraws the page.
 */
package app.onboarding

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign

import com.appyhigh.applock.R
import com.appyhigh.applock.ui.onboarding.IntroActivity

import app.files.ClickAction
import app.files.DotClickAction
import app.files.PageStepAction

/**
 * Holds the state objects for its whole life; pageIndex.value must stay within pages.indices, or
 * the page lookups below throw IndexOutOfBoundsException.
 */
class IntroScreen(
    private val dragState: MutableState<Boolean>,
    private val pageIndex: MutableState<Int>,
    private val pages: ArrayList<IntroPage>,
    private val activity: IntroActivity
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Pointer input sits inside the scaffold padding but outside the 32dp padding, so drags
        // that start in that margin still count.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .pointerInput(Unit) {
                    // The Unit key starts this block once, so these handlers are not rebuilt on
                    // recomposition.
                    detectDragGestures(
                        onDrag = DragHandler(dragState, pageIndex, pages, activity, 0),
                        onDragEnd = DragEndHandler(dragState, 0)
                    )
                }
                .padding(32.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty first child under SpaceBetween leaves equal gaps, which places the page
            // content midway between the top edge and the button row.
            Spacer(modifier = Modifier)
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                pages[IntroActivity.currentPage(pageIndex)].image(
                    Modifier.size(120.dp)
                )
                spacer(20.dp)
                Text(
                    text = pages[pageIndex.value].title,
                    style = MaterialTheme.typography.headlineLarge
                )
                Text(
                    text = pages[pageIndex.value].description,
                    modifier = Modifier
                        .padding(24.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            Row {
                IconButton(
                    onClick = remember { PageStepAction(pageIndex, 8) },
                    content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.intro_previous)) }
                )
                for (i in pages.indices) {
                    // Disabled, so each dot only marks the current page and takes no taps; with 3
                    // pages and pageIndex 1, only the second dot is selected.
                    RadioButton(
                        selected = i == pageIndex.value,
                        onClick = DotClickAction(5),
                        enabled = false
                    )
                }
                IconButton(
                    onClick = ClickAction(pages, activity, pageIndex, 1),
                    content = { Icon(Icons.AutoMirrored.Filled.ArrowForward, stringResource(R.string.intro_next)) }
                )
            }
        }
    }
}
