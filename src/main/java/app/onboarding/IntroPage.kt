package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One intro page: its picture (drawn into the modifier the screen gives), title and text. */
class IntroPage(
    val image: @Composable (Modifier) -> Unit,
    val title: String,
    val description: String,
)
