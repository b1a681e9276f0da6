/*
 * Finishes the lock set-up screens: the confirmed pattern or PIN is stored, the related flags are
 * written and the screen is left. All of this runs in the activity's lifecycle scope, so it stops
 * if the activity is destroyed first.
 */
package app.settings

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.gesture.PatternDot
import app.lock.compose.LockTypeSaver
import app.lock.compose.LockViewModel
import app.lock.compose.PatternStateCoroutine
import app.settings2.SettingsSchemeLambda
import auth.PinStorage
import com.appyhigh.applock.ui.home.HomeActivity
import com.appyhigh.applock.ui.lock.SetPatternActivity
import com.appyhigh.applock.ui.lock.SetPinActivity
import kotlinx.coroutines.launch

/**
 * Merged confirm callbacks of the lock set-up screens; [kind] says what [activity] is and what the
 * argument is.
 * 5: SetPatternActivity, the confirmed pattern (its dots): stores the pattern and PATTERN_SET,
 *    then closes the screen.
 * 6: SetPinActivity, the confirmed PIN: stores the PIN, PASSCODE_SET and LOCK_TYPE 0 (the PIN),
 *    then goes on to the home screen.
 */
class SettingsActionLambda(
    private val viewModel: LockViewModel,
    private val activity: ComponentActivity,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Covers the unchecked casts of the dot list and of SettingsSchemeLambda.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Every kind other than 5 takes the PIN branch, so the activity must then be a
        // SetPinActivity.
        when (kind) {
            5 -> {
                val setPattern = activity as SetPatternActivity
                // The grid clears its dot list once this returns: the pattern is read now.
                val pattern = (value as List<PatternDot>)
                    .joinToString(transform = SettingsSchemeLambda(2) as (PatternDot) -> CharSequence)
                // The pattern is joined with joinToString's default ", " separator, e.g. three
                // dots give "x, y, z", each part coming from SettingsSchemeLambda(2).
                setPattern.lifecycleScope.launch {
                    // The save finishes before PatternStateCoroutine and finish run, because all
                    // three are sequential steps of one coroutine.
                    PinStorage(setPattern).savePattern(pattern)
                    PatternStateCoroutine(setPattern)
                    // The screen closes only after both writes.
                    setPattern.finish()
                }
            }
            else -> {
                val setPin = activity as SetPinActivity
                val pin = value as String
                // The PIN is saved, then PASSCODE_SET is written, then the lock type, all in one
                // coroutine, so the home screen starts only after all three.
                setPin.lifecycleScope.launch {
                    PinStorage(setPin).savePin(pin)
                    setPin.preferenceFlows.store.setBoolean("PASSCODE_SET", true)
                    LockTypeSaver(viewModel, 0).save()
                    // finish removes the PIN screen from the back stack, so Back on the home
                    // screen does not return to it.
                    setPin.startActivity(Intent(setPin, HomeActivity::class.java))
                    setPin.finish()
                }
            }
        }
        // Both kinds return Unit, so callers get no result.
        return Unit
    }
}
