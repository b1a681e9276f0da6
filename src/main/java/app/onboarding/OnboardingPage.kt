package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One onboarding page: the same parts as an IntroPage. */
class OnboardingPage(
    val image: @Composable (Modifier) -> Unit,
    val title: String,
    val description: String,
)
