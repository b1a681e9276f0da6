/*
 * Renders a full-screen Material surface for a titled entry screen. Each composition reads the
 * current color scheme for the background, builds the modifier chain and passes a remembered inner
 * lambda as the surface content. When the composer can skip, nothing is rebuilt.
 */
package app.lock.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap;

import app.numpad.ComposeInterop;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that places TitledSurfaceInnerLambda inside a call on SurfaceKt, padded for the
 * system bars. The title, firstPin, image, action, input state and error state are forwarded as
 * given.
 */
public final class TitledSurfaceContent implements Function2 {
    /**
     * Both states are passed on as the same objects, so writes made by the inner lambda reach
     * whoever created this instance.
     */
    public final MutableState errorState;
    public final MutableState inputState;
    public final AndroidImageBitmap image;
    public final Function1 onAction;
    public final String firstPin;
    public final String title;

    public TitledSurfaceContent(AndroidImageBitmap image, String title, String firstPin, Function1 onAction, MutableState inputState, MutableState errorState) {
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
        // Unchanged flags together with a skipping composer let the whole group be skipped.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // fillMaxSize comes first, so the layout takes the full size and the system-bar insets
            // are then applied as padding within it. rememberComposableLambda keeps one lambda
            // instance across recompositions and refreshes the values it captured.
            ComposeInterop.Surface(WindowInsetsPadding_androidKt.systemBarsPadding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f)), ComposeInterop.background(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), (Function2) ComposableLambdaKt.rememberComposableLambda(-1886642126, true, new TitledSurfaceInnerLambda(this.image, this.title, this.firstPin, this.onAction, this.inputState, this.errorState), composer, 54), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
