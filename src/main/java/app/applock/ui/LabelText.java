/*
 * Compose content that draws one fixed string through ComposeJava.text. Mode 0 styles it with the
 * theme's titleMedium typography, and any other mode passes no style.
 */
package app.applock.ui;

import androidx.compose.material3.MaterialTheme;
import app.ui.ComposeJava;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelText implements Function2 {
    /**
     * Only 0 is special. Every other value, negatives included, takes the unstyled branch.
     */
    public final int mode;
    public final String text;

    public LabelText(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) value;
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The typography is read from MaterialTheme on each recomposition, so a theme
                    // change restyles the text.
                    ComposeJava.text(this.text, MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium(), composer, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) value;
                if ((((Number) changed).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ComposeJava.text(this.text, null, composer2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
