/*
 * Entry point for the PIN step. It remembers the typed digits and the error message, then draws
 * them through TitledSurfaceContent with the icon, title, first PIN and submit callback. Both
 * states start empty and last as long as this composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.lock.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.ImageBitmap
import app.fileopen.ScreenContentLambda
import app.ui.restartable

/** The set-PIN / confirm-PIN screen: [title] over the PIN dots and the number pad. */
object PinSetupScreen {
    /**
     * [firstPin] is the PIN entered on the first step ("" while the PIN is first entered): a
     * complete PIN goes to [onSubmit] when there is nothing to compare or it is the same PIN.
     */
    @JvmStatic
    fun show(bitmap: ImageBitmap?, title: String?, firstPin: String, onSubmit: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.restartable(1407311532, ScreenContentLambda(bitmap, title, firstPin, onSubmit, changed, 4)) {
        // These states live here rather than inside PinSetupContent, so the digit handler, the
        // delete callback and the dots all share the same two objects.
        val inputState = remember { mutableStateOf("") }
        val errorState = remember { mutableStateOf("") }
        // A null or non-Android bitmap fails the cast, and a null title fails !!. Either one
        // throws before anything is drawn.
        TitledSurfaceContent(bitmap as AndroidImageBitmap, title!!, firstPin, onSubmit, inputState, errorState).invoke(currentComposer, 0)
    }
}
