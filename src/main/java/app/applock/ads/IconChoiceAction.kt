/*
 * Turns a tap on an icon tile into a selection: the fixed index picks an AppIcon, which is written
 * to the shared state and passed to onSelect.
 */
package app.applock.ads

import androidx.compose.runtime.MutableState

class IconChoiceAction(
    private val onSelect: (AppIcon) -> Unit,
    private val selected: MutableState<AppIcon>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Indexes 0, 1 and 2 pick fixed icons, and any other value, negatives included, means
        // ORIGINAL. Tapping the icon that is already selected changes nothing and skips onSelect.
        when (index) {
            0 -> if (selected.value != AppIcon.CALCULATOR) {
                selected.value = AppIcon.CALCULATOR
                onSelect.invoke(AppIcon.CALCULATOR)
            }

            1 -> if (selected.value != AppIcon.COMPASS) {
                selected.value = AppIcon.COMPASS
                onSelect.invoke(AppIcon.COMPASS)
            }

            2 -> if (selected.value != AppIcon.RECORDER) {
                selected.value = AppIcon.RECORDER
                onSelect.invoke(AppIcon.RECORDER)
            }

            else -> if (selected.value != AppIcon.ORIGINAL) {
                selected.value = AppIcon.ORIGINAL
                onSelect.invoke(AppIcon.ORIGINAL)
            }
        }
    }
}
