/*
 * Variants 1 to 3 write a value into the state as a String, a Float, or a list copied from an
 * Iterable. Variant 0 reads the AppInfo at the given index and returns its package name.
 */
package app.applock.ui

import androidx.compose.runtime.MutableState
import app.appinfo.AppInfo

class StateUpdater(
    private val state: MutableState<*>,
    private val variant: Int
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        when (variant) {
            // An index past the end of the list throws.
            0 -> return (state.value as List<AppInfo>)[(value as Int)].packageName
            1 -> (state as MutableState<String>).value = value as String
            2 -> (state as MutableState<Float>).value = value as Float
            3 -> (state as MutableState<List<Any?>>).value = (value as Iterable<Any?>).toList()
            else -> (state as MutableState<String>).value = value as String
        }
        return Unit
    }
}
