/*
 * Packs four untyped slots, a changed mask and a variant into one composable Function2. It draws a
 * file view, a file action bar, a home dialog, or a pattern or PIN setup screen. invoke casts the
 * slots to the types its variant needs and forwards them with the Composer and an adjusted changed
 * mask. The secondary constructor reorders image arguments into the slots that variants 3 and 4
 * read. The suppression at the top lets the code call the Compose runtime's internal
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fileopen

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.Lifecycle
import app.files.DismissCallback
import app.lock.compose.PatternSetupScreen
import app.lock.compose.PinSetupScreen
import com.appyhigh.applock.ui.home.HomeActivity
import com.module.vault.activities.FileOpenActivity
import app.files.FileActionBar
import app.numpad.UiClickAction
import java.io.File

/**
 * A single Function2 that renders one of several screens, chosen by variant. The expected type of
 * each slot depends on the variant, and a mismatch throws ClassCastException.
 */
class ScreenContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val changed: Int,
    private val variant: Int
) :
    Function2<Any?, Any?, Any> {

    // Image variants keep the bitmap first and the text last, like the generic constructor.
    constructor(
        bitmap: ImageBitmap?,
        text: String?,
        value: Any?,
        onSubmit: ((Any?) -> Any?)?,
        changed: Int,
        variant: Int
    ) : this(bitmap, value, onSubmit, text, changed, variant)

    override fun invoke(composerObject: Any?, changedObject: Any?): Any {
        // composerObject must be the Composer; it is passed through to whichever screen is drawn.
        val composer = composerObject as Composer
        // Sets bit 0 of the stored mask, so a changed of 6 becomes 7 and 7 stays 7. Each branch
        // passes it through updateChangedFlags before handing it on.
        val innerChanged = changed or 1
        // Only 0 to 3 have their own branches; any other variant, negative ones included, draws
        // the PIN setup screen.
        when (variant) {
            0 -> {
                val activity = first as FileOpenActivity
                // The state may be null, but the file and the type string must be non-null or the
                // casts throw.
                val fileState = second as FileOpenState?
                val file = third as File
                val fileType = fourth as String
                activity.fileContent(updateChangedFlags(innerChanged), fileState, composer, file, fileType)
            }

            1 -> {
                val colorScheme = first as ColorScheme
                val changedFlags = updateChangedFlags(innerChanged)
                // The callback slots map in order: second is the first callback, third is onDelete
                // and fourth is onCopy. Any of them may be null.
                val onDelete = third as (() -> Any?)?
                val onCopy = fourth as (() -> Any?)?
                FileActionBar(colorScheme, second as (() -> Any?)?, onDelete, onCopy, composer, changedFlags)
            }

            2 -> {
                val activity = first as HomeActivity
                val onExit = third as UiClickAction?
                val onDismiss = fourth as DismissCallback?
                val changedFlags = updateChangedFlags(innerChanged)
                // The casts accept null for both callbacks, but the non-null assertions throw
                // NullPointerException if either slot is null.
                activity.dialogContent(second as Lifecycle, onExit!!, onDismiss!!, composer, changedFlags)
            }

            3 -> {
                val selectedImage = first as ImageBitmap?
                val imageName = fourth as String?
                val imageList = second as List<*>
                // Unlike variant 1, this cast is to a non-null function, so a null third slot
                // throws.
                val onSubmit = third as (Any?) -> Any?
                PatternSetupScreen.show(selectedImage, imageName, imageList, onSubmit, composer, updateChangedFlags(innerChanged))
            }

            else -> {
                val selectedImage = first as ImageBitmap?
                val imageName = fourth as String?
                val compareTo = second as String
                val onSubmit = third as (Any?) -> Any?
                PinSetupScreen.show(selectedImage, imageName, compareTo, onSubmit, composer, updateChangedFlags(innerChanged))
            }
        }
        // Both inputs are consumed only for their side effects on the composition; the result is
        // always Unit.
        return Unit
    }
}
