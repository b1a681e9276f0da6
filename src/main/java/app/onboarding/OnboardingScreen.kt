/*
 * Draws a full-screen onboarding page on the primary colour: the image of the page chosen by
 * pageIndex, then a surface card with rounded top corners. The card holds the page indicators,
 * title, description and a Next button. Drags over the whole column go to DragHandler and
 * DragEndHandler with the same shared state, and the Next button gets a ClickAction over pages,
 * activity and pageIndex. Title, description and indicator widths all read pageIndex.value, so any
 * write to it recomposes the page, and the value must stay within pages.indices.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign

import com.appyhigh.applock.R
import com.appyhigh.applock.ui.onboarding.OnboardingActivity

import app.files.ClickAction

class OnboardingScreen(
    private val dragState: MutableState<Boolean>,
    private val pageIndex: MutableState<Int>,
    private val pages: ArrayList<OnboardingPage>,
    private val activity: OnboardingActivity
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val scheme = MaterialTheme.colorScheme
        // Unlike the intro screen there is no inner padding, so the primary background and the
        // drag area reach the scaffold padding on every side.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(scheme.primary, RectangleShape)
                .pointerInput(Unit) {
                    // Keyed on Unit, so these handlers are built once and are not rebuilt on
                    // recomposition.
                    detectDragGestures(
                        onDrag = DragHandler(dragState, pageIndex, pages, activity, 1),
                        onDragEnd = DragEndHandler(dragState, 1)
                    )
                },
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A zero-size first child under SpaceBetween leaves equal gaps, so the image floats
            // between the top edge and the card, which sits at the bottom.
            Spacer(modifier = Modifier)
            pages[OnboardingActivity.currentPage(pageIndex)].image(
                Modifier.size(200.dp)
            )
            // clip comes before background and padding, so the surface fill gets the rounded top
            // corners and the 16dp padding stays inside it.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .background(scheme.surface, RectangleShape)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row {
                    // One indicator per page, coloured scheme.primary when current and
                    // scheme.primaryContainer otherwise.
                    for (i in pages.indices) {
                        // The current indicator is 18dp wide and the rest 8dp, each with 4dp on
                        // both sides, so for 3 pages at index 0 the row is 18+8+8+6×4 = 58dp wide.
                        // Clipping before the fill rounds each one with the theme's small shape.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 4.dp)
                                .width(if (i == pageIndex.value) 18.dp else 8.dp)
                                .height(8.dp)
                                .clip(MaterialTheme.shapes.small)
                                .background(
                                    if (i == pageIndex.value) scheme.primary else scheme.primaryContainer,
                                    RectangleShape
                                )
                        )
                    }
                }
                spacer(40.dp)
                Text(
                    text = pages[pageIndex.value].title,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
                spacer(8.dp)
                Text(
                    text = pages[pageIndex.value].description,
                    modifier = Modifier
                        .padding(horizontal = 24.dp),
                    color = scheme.secondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
                spacer(40.dp)
                Button(
                    onClick = ClickAction(pages, activity, pageIndex, 2),
                    content = { Text(stringResource(R.string.intro_next)) }
                )
            }
        }
    }
}
