/*
 * Entry point for the pattern step. It holds the error message state and passes it to
 * PatternSetupSurface, together with the icon, title, first pattern and submit callback, and that
 * surface draws them. The state is created here so it lives through recomposition and is shared
 * down to the listener.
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

/** The set-pattern / confirm-pattern screen: [title] over the pattern grid. */
object PatternSetupScreen {
    /**
     * [firstPattern] is the pattern drawn on the first step (empty while it is first drawn): a
     * drawn pattern goes to [onSubmit] when there is nothing to compare or it is the same pattern.
     */
    @JvmStatic
    fun show(bitmap: ImageBitmap?, title: String?, firstPattern: List<*>, onSubmit: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.restartable(-1530624880, ScreenContentLambda(bitmap, title, firstPattern, onSubmit, changed, 3)) {
        // remember keeps one state object across recompositions. It starts empty, so no error
        // shows until the listener writes one.
        val invalidText = remember { mutableStateOf("") }
        // bitmap must be an AndroidImageBitmap and title must not be null. A null or other bitmap
        // type fails the cast, and a null title fails the !! check; both throw here. Passing 0 as
        // changed masks to 0 and never to 2, so the surface always runs on this call.
        PatternSetupSurface(bitmap as AndroidImageBitmap, title!!, invalidText, firstPattern, onSubmit).invoke(currentComposer, 0)
    }
}
