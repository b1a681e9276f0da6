/*
 * A Java Function2 used as a composable lambda taking the composer and changed flags. It fills the
 * area, insets for the system bars, paints the theme's background colour and places the pattern
 * body inside. All five values come in through the constructor and go on unchanged to
 * PatternSetupSurfaceInnerLambda; nothing here reads or writes them.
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

import java.util.List;

import app.numpad.ComposeInterop;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that places PatternSetupSurfaceInnerLambda inside a call on SurfaceKt, with a
 * modifier that adds system-bar padding. The image, title, invalidText, firstPattern and action
 * are passed through unchanged and in this order.
 */
public final class PatternSetupSurface implements Function2 {
    /**
     * The fields are final and set only by the constructor. PatternSetupScreen builds a fresh
     * instance with the current values each time its block runs.
     */
    public final AndroidImageBitmap image;
    public final List firstPattern;
    public final Function1 onAction;
    public final MutableState invalidText;
    public final String title;

    public PatternSetupSurface(AndroidImageBitmap image, String title, MutableState invalidText, List firstPattern, Function1 onAction) {
        this.image = image;
        this.title = title;
        this.invalidText = invalidText;
        this.firstPattern = firstPattern;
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
            // fillMaxSize comes before systemBarsPadding, so the surface covers the whole area and
            // its content is inset from the status and navigation bars. background(ColorScheme)
            // hands Java the scheme's background as a raw colour value. rememberComposableLambda
            // keeps one lambda under key 1084728487 across recompositions, and each pass feeds it
            // a new inner lambda carrying the current values.
            ComposeInterop.Surface(WindowInsetsPadding_androidKt.systemBarsPadding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f)), ComposeInterop.background(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), (Function2) ComposableLambdaKt.rememberComposableLambda(1084728487, true, new PatternSetupSurfaceInnerLambda(this.image, this.title, this.invalidText, this.firstPattern, this.onAction), composer, 54), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
