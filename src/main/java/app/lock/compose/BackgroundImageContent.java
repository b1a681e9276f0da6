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

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that places BackgroundImageInnerLambda inside a call on SurfaceKt, with a
 * modifier that adds system-bar padding. The image, title, state, items and action are passed
 * through unchanged and in this order.
 */
public final class BackgroundImageContent implements Function2 {
    public final AndroidImageBitmap image;
    public final List items;
    public final Function1 onAction;
    public final MutableState state;
    public final String title;

    public BackgroundImageContent(AndroidImageBitmap image, String title, MutableState state, List items, Function1 onAction) {
        this.image = image;
        this.title = title;
        this.state = state;
        this.items = items;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the masked changed flags equal 2 (no input changed) and the composer allows
        // skipping, the earlier output is kept and nothing is recomposed.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SurfaceKt.a(ComposedModifierKt.a(SizeKt.d(Modifier.Companion.b, 1.0f), new WindowInsetsPadding_androidKt$systemBarsPadding$$inlined$windowInsetsPadding$1(3)), null, MaterialTheme.a(composer).n, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.c(1084728487, new BackgroundImageInnerLambda(this.image, this.title, this.state, this.items, this.onAction), composer), composer, 12582912, 122);
        }
        return Unit.INSTANCE;
    }
}
