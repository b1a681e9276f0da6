package app.gesture

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset

/** One dot of the pattern grid: its number in the pattern, its centre and its animated radius. */
class PatternDot(val id: Int, val offset: Offset, val radius: Animatable<Float, AnimationVector1D>)
