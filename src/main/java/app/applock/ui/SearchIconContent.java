package app.applock.ui;

import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import app.lang.Unit;
import app.ui.lambda.Lambda2;

/**
 * Stateless search icon, so the one shared INSTANCE serves every use.
 */
public final class SearchIconContent implements Lambda2 {
    public static final SearchIconContent INSTANCE = new SearchIconContent();

    public SearchIconContent() {
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        // Skips re-emitting when no input changed and the composer is skipping.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.b(SearchKt.a(), null, null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
