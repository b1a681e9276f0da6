package app.gesture

import androidx.compose.ui.geometry.Offset

/** One straight segment of the drawn pattern, from one dot (or the finger) to the next. */
data class PatternLine(val start: Offset, val end: Offset)
