/*
 * A base kotlinx.serialization decoder that serves as both Decoder and CompositeDecoder on one
 * object. Every typed primitive read goes through unsupportedUntypedValue, which throws by
 * default, so a subclass supplies values by overriding it or the individual reads. Element reads
 * ignore the index and forward to the plain reads. beginStructure returns this and endStructure
 * does nothing, so nesting reuses the same instance with no per-structure state. The companion
 * holds unrelated helpers for step alignment, URI file names, a console address, rank mapping,
 * duration formatting and checked rounding.
 */
package app.serialization

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

@ExperimentalSerializationApi
abstract class DefaultDecoder : Decoder, CompositeDecoder {

    /**
     * [Decoder] methods
     */

    open fun unsupportedUntypedValue(): Any {
        // A subclass that returns a value here gets it cast to the requested type. A value of the
        // wrong type fails with a ClassCastException.
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    /**
     * Always reporting non-null means decodeNullableSerializableElement never reaches decodeNull.
     */
    override fun decodeNotNullMark(): Boolean = true
    override fun decodeNull(): Nothing? = null
    override fun decodeBoolean(): Boolean = unsupportedUntypedValue() as Boolean
    override fun decodeByte(): Byte = unsupportedUntypedValue() as Byte
    override fun decodeShort(): Short = unsupportedUntypedValue() as Short
    override fun decodeInt(): Int = unsupportedUntypedValue() as Int
    override fun decodeLong(): Long = unsupportedUntypedValue() as Long
    override fun decodeFloat(): Float = unsupportedUntypedValue() as Float
    override fun decodeDouble(): Double = unsupportedUntypedValue() as Double
    override fun decodeChar(): Char = unsupportedUntypedValue() as Char
    override fun decodeString(): String = unsupportedUntypedValue() as String
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = unsupportedUntypedValue() as Int
    /**
     * Inline values are read by this same decoder.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    @Suppress("UNCHECKED_CAST")
    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
        // The deserializer reads back through this object's own decode methods.
        return deserializer.deserialize(this)
    }

    /**
     * [CompositeDecoder] methods
     */

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean =
        decodeBoolean()

    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte =
        decodeByte()

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short =
        decodeShort()

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int =
        decodeInt()

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long =
        decodeLong()

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float =
        decodeFloat()

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double =
        decodeDouble()

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char =
        decodeChar()

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String =
        decodeString()

    /**
     * Uses the element's descriptor, but the result is still this instance.
     */
    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    /**
     * previousValue is ignored, so each read replaces any earlier value.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)

    @ExperimentalSerializationApi
    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? {
        // Nullable descriptors skip the mark check and go straight to decodeSerializableValue.
        return if (deserializer.descriptor.isNullable || decodeNotNullMark()) {
            decodeSerializableValue(deserializer)
        } else {
            decodeNull()
        }
    }

    /**
     * Returning this means a subclass that must track position has to do it itself.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this
    override fun endStructure(descriptor: SerialDescriptor) {}

    companion object {

        // Last element reached when stepping from startingFrom towards asCloseAs.
        fun alignToStep(startingFrom: Int, asCloseAs: Int, step: Int): Int {
            return when {
                step > 0 -> {
                    if (startingFrom < asCloseAs) {
                        // Example with startingFrom 2, asCloseAs 10, step 3: 10.mod(3) = 1 and
                        // 2.mod(3) = 2, so (1 - 2).mod(3) = 2 and the result is 8, the last of 2,
                        // 5, 8. mod stays non-negative for a positive divisor.
                        asCloseAs - (asCloseAs.mod(step) - startingFrom.mod(step)).mod(step)
                    } else {
                        // A bound already at or before the start is returned unchanged.
                        asCloseAs
                    }
                }

                step < 0 -> {
                    if (startingFrom > asCloseAs) {
                        // Example with startingFrom 10, asCloseAs 2, step -3: (1 - 2).mod(3) = 2,
                        // giving 4, the last of 10, 7, 4.
                        asCloseAs + (startingFrom.mod(-step) - asCloseAs.mod(-step)).mod(-step)
                    } else {
                        asCloseAs
                    }
                }

                else -> throw IllegalArgumentException("Step is zero.")
            }
        }

        /**
         * For content URIs this first asks the resolver for the display name. cursor.use closes
         * the cursor even if reading throws.
         */
        fun getFileName(context: Context, uri: Uri): String? {
            var result: String? = null
            if (uri.scheme == "content") {
                val cursor = context.contentResolver.query(uri, null, null, null, null)
                cursor?.use {
                    if (it.moveToFirst()) {
                        val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        result = it.getString(index)
                    }
                }
            }
            // The fallback takes the path segment after the last slash, so "/docs/a.txt" gives
            // "a.txt". The result is null only when the URI has no path.
            if (result == null) {
                result = uri.path
                result?.let { path ->
                    val cut = path.lastIndexOf('/')
                    if (cut != -1) {
                        result = path.substring(cut + 1)
                    }
                }
            }
            return result
        }

        /**
         * Generates a Firebase Performance Console URL for the given project and app IDs.
         *
         * @param projectId A Firebase project ID.
         * @param appId The appId corresponding to a Firebase app within the given project.
         * @return A link to the performance console for the given project and app IDs.
         */
        fun buildPerformanceConsoleUrl(projectId: String, appId: String): String {
            return "https://console.firebase.google.com/project/${projectId}/performance/app/android:${appId}"
        }

        /**
         * Indices 0 to 5 map to 1 to 6, and anything else maps to 1. For example, 3 gives 4, while
         * 6 or -1 give 1.
         */
        fun mapToRank(index: Int): Int {
            val ranks = intArrayOf(1, 2, 3, 4, 5, 6)
            for (rank in ranks) {
                if (rank - 1 == index) {
                    return rank
                }
            }
            return 1
        }

        fun formatDuration(millis: Long): String {
            // Leftover milliseconds are truncated toward zero.
            val totalSeconds = (millis / 1000).toInt()
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60
            // 3,725,000 ms is 3725 s, which formats as "01:02:05". 65,000 ms has no hours and
            // formats as "01:05".
            return if (hours > 0) {
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%02d:%02d", minutes, seconds)
            }
        }

        fun roundDoubleToInt(value: Double): Int = when {
            value.isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
            // Clamping comes before rounding because Math.round(Double) returns a Long. For
            // example, 3e9 becomes Int.MAX_VALUE. Halves round up: 2.5 gives 3 and -2.5 gives -2.
            value > Int.MAX_VALUE -> Int.MAX_VALUE
            value < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> Math.round(value).toInt()
        }

        /**
         * Math.round(Float) already returns an Int and saturates at the Int bounds, so no clamp is
         * needed.
         */
        fun roundFloatToInt(value: Float): Int = when {
            value.isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
            else -> Math.round(value)
        }

        /**
         * Math.round(Double) saturates at the Long bounds.
         */
        fun roundDoubleToLong(value: Double): Long = when {
            value.isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
            else -> Math.round(value)
        }

        const val DEFAULT_VALUE: Int = 0

        /**
         * The set is immutable, so adding to it throws UnsupportedOperationException.
         */
        fun <T> singletonSet(element: T): Set<T> = java.util.Collections.singleton(element)
    }
}
