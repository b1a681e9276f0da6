package theme

import androidx.compose.ui.unit.dp

/** Shared dimensions of the screens. */
object Dimens {
    /** The gap between the plans listed on the paywall. */
    val spacing = 12.dp
}
