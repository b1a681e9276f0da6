/*
 * Draws the filled Search icon, the same output as SearchIconAltContent. A separate class lets
 * ScreenComposables give the two uses distinct lambdas.
 */
package app.applock.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import app.ui.ComposeJava;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchIconContent implements Function2 {
    /**
     * Stateless, so one shared instance serves every composition.
     */
    public static final SearchIconContent INSTANCE = new SearchIconContent();

    public SearchIconContent() {
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeJava.icon(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, composer, 48);
        }
        return Unit.INSTANCE;
    }
}
