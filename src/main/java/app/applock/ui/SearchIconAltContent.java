/*
 * Compose content that draws the filled Search icon through ComposeJava.icon, held in one
 * stateless shared INSTANCE.
 */
package app.applock.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import app.ui.ComposeJava;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchIconAltContent implements Function2 {
    public static final SearchIconAltContent INSTANCE = new SearchIconAltContent();

    public SearchIconAltContent() {
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        // If the changed bits masked with 11 equal 2 and skipping is allowed, the icon from the
        // last composition is kept.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeJava.icon(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, composer, 48);
        }
        return Unit.INSTANCE;
    }
}
