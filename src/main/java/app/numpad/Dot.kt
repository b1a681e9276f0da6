package app.numpad

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** One PIN dot, filled or not; SelectionBox draws it. */
@Composable
fun Dot(modifier: Modifier?, filled: Boolean) =
    SelectionBox.drawSelectionBox(modifier, filled, currentComposer, 0)
