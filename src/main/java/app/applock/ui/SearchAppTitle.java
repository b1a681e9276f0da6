/*
 * Compose content that draws the fixed text "Search App" with no style. PRIMARY and ALT are the
 * two shared instances that ScreenComposables uses.
 */
package app.applock.ui;

import app.ui.ComposeJava;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchAppTitle implements Function2 {
    public static final SearchAppTitle PRIMARY = new SearchAppTitle(0);
    public static final SearchAppTitle ALT = new SearchAppTitle(1);
    public SearchAppTitle(int kind) {
        this.kind = kind;
    }

    public final int kind;

    @Override
    public final Object invoke(Object value, Object changed) {
        // Both branches draw the same text, so kind only tells the two instances apart. Any kind
        // other than 0 takes the second branch.
        switch (kind) {
            case 0:
                Composer composer = (Composer) value;
                // When the changed bits masked with 11 equal 2 and the composer can skip, nothing
                // is drawn and the previous output stays.
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeJava.text("Search App", null, composer, 6);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) value;
                if ((((Number) changed).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ComposeJava.text("Search App", null, composer2, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
