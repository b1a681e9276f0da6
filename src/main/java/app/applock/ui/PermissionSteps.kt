/*
 * Holds the step index as Compose state, starting at 0, so composables that read expandedIndex
 * recompose when setCurrentStep writes it.
 */
package app.applock.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** The permission steps' current step: the one whose row is open (ExpandArrowIcon). */
object PermissionSteps {
    @JvmField
    val expandedIndex: MutableIntState = mutableIntStateOf(0)

    fun setCurrentStep(step: Int) {
        expandedIndex.intValue = step
    }
}
