/*
 * Converts each value from an untyped flow into the downstream type that kind selects. Kinds 0–6
 * unbox an Int or Long, with null becoming zero. Kind 7 drops nulls. Kind 8 turns a Compose Size
 * into a Coil size, and any other kind turns layout Constraints into a Coil size. The size cases
 * can skip a value, so downstream may see fewer items than upstream. The casts to T are unchecked,
 * so the caller must pair each kind with the matching T.
 */
package app.flow

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints
import coil.size.Dimension
import coil.size.Dimension.Pixels as PixelDimension
import coil.size.Size as ImageSize
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

/** Maps each upstream value according to [kind] before passing it on. */
@Suppress("UNCHECKED_CAST")
class MappingCollector<T>(
    val downstream: FlowCollector<T>,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // kind fixes the expected upstream type: Int for 0, 4 and 5; Long for 1, 2, 3 and 6; Size
        // for 8; Constraints otherwise. Any other type throws ClassCastException.
        when (kind) {
            0 -> downstream.emit(((value as Int?) ?: 0) as T)
            1 -> downstream.emit(((value as Long?) ?: 0L) as T)
            2 -> downstream.emit(((value as Long?) ?: 0L) as T)
            3 -> downstream.emit(((value as Long?) ?: 0L) as T)
            4 -> downstream.emit(((value as Int?) ?: 0) as T)
            5 -> downstream.emit(((value as Int?) ?: 0) as T)
            6 -> downstream.emit(((value as Long?) ?: 0L) as T)
            // Nulls are skipped rather than forwarded, and other values go on without conversion.
            7 -> if (value != null) downstream.emit(value as T)
            8 -> {
                val packed = value as Size
                val size = when {
                    // Packed value of an unspecified size
                    packed.isUnspecified -> ImageSize.ORIGINAL
                    // Both sides must be at least 0.5 so that neither rounds to 0 pixels; for
                    // example 0.5 rounds up to Pixels(1).
                    packed.width >= 0.5f &&
                        packed.height >= 0.5f -> ImageSize(
                        when {
                            // For example, Size(Float.POSITIVE_INFINITY, 100.4f) passes the 0.5
                            // check and gives Undefined by Pixels(100).
                            packed.width.isInfinite() ||
                                packed.width.isNaN() -> Dimension.Undefined
                            else -> PixelDimension(
                                packed.width.roundToInt(),
                            )
                        },
                        when {
                            packed.height.isInfinite() ||
                                packed.height.isNaN() -> Dimension.Undefined
                            else -> PixelDimension(
                                packed.height.roundToInt(),
                            )
                        },
                    )
                    else -> {
                        // A size such as 0.3 by 200 is below half a pixel on one side, so nothing
                        // is emitted.
                        null
                    }
                }
                if (size != null) {
                    downstream.emit(size as T)
                }
            }
            else -> {
                val packed = value as Constraints
                // Constraints whose max width and max height are both zero emit nothing.
                val size = if (packed.isZero) {
                    null
                } else {
                    // A bounded axis takes its maximum, not its minimum; for example maxWidth 300
                    // gives Pixels(300), while an unbounded axis becomes Undefined.
                    val width = if (packed.hasBoundedWidth) {
                        PixelDimension(packed.maxWidth)
                    } else {
                        Dimension.Undefined
                    }
                    val height = if (packed.hasBoundedHeight) {
                        PixelDimension(packed.maxHeight)
                    } else {
                        Dimension.Undefined
                    }
                    ImageSize(width, height)
                }
                if (size != null) {
                    downstream.emit(size as T)
                }
            }
        }
    }
}
