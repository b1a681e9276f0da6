package app.lock.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt$systemBarsPadding$$inlined$windowInsetsPadding$1;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that places TitledSurfaceInnerLambda inside a call on SurfaceKt, padded for the
 * system bars. The title, subtitle, image, action, input state and error state are forwarded as
 * given.
 */
public final class TitledSurfaceContent implements Function2 {
    public final MutableState errorState;
    public final MutableState inputState;
    public final AndroidImageBitmap image;
    public final Function1 onAction;
    public final String subtitle;
    public final String title;

    public TitledSurfaceContent(AndroidImageBitmap image, String title, String subtitle, Function1 onAction, MutableState inputState, MutableState errorState) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.onAction = onAction;
        this.inputState = inputState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Masked flags equal to 2 with skipping allowed mean no input changed, so the existing
        // output is reused.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SurfaceKt.a(ComposedModifierKt.a(SizeKt.d(Modifier.Companion.b, 1.0f), new WindowInsetsPadding_androidKt$systemBarsPadding$$inlined$windowInsetsPadding$1(3)), null, MaterialTheme.a(composer).n, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.c(-1886642126, new TitledSurfaceInnerLambda(this.image, this.title, this.subtitle, this.onAction, this.inputState, this.errorState), composer), composer, 12582912, 122);
        }
        return Unit.INSTANCE;
    }
}
