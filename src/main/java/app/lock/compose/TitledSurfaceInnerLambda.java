/*
 * A Java Function2 used as the content lambda of the PIN step. When it runs, it calls
 * PinSetupContent with the six values it holds, in that order. It holds no state of its own:
 * inputState and errorState are the objects PinSetupScreen remembered, so digits and messages
 * written through them are the ones the content reads.
 */
package app.lock.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ImageBitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Content of TitledSurfaceContent's Surface: the set / confirm PIN body, PinSetupContent. */
public final class TitledSurfaceInnerLambda implements Function2 {
    public final ImageBitmap image;
    public final String title;
    public final String firstPin;
    public final Function1 onAction;
    public final MutableState inputState;
    public final MutableState errorState;

    public TitledSurfaceInnerLambda(ImageBitmap image, String title, String firstPin, Function1 onAction, MutableState inputState, MutableState errorState) {
        this.image = image;
        this.title = title;
        this.firstPin = firstPin;
        this.onAction = onAction;
        this.inputState = inputState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // This skips only when changed masked by 11 equals 2, as it does for 2 or 6, and the
        // composer allows skipping. 0 or any odd value always runs the content.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PinSetupContentKt.PinSetupContent(this.image, this.title, this.firstPin, this.onAction, this.inputState, this.errorState, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
