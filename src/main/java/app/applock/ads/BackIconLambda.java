/*
 * Composable body that draws the filled arrow-back icon with the content description "Back"; its
 * one shared instance is wrapped as ComposableSingletons.backIconLambda.
 */
package app.applock.ads;

import app.numpad.ComposeInterop;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconLambda implements Function2 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Skips the group when changed masked with 11 is 2 and the composer is skipping; for
        // example, changed 6 gives 6 & 11 = 2.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // builds and caches the filled arrow-back icon on first use
            ImageVector arrowBack = ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE);
            ComposeInterop.Icon(arrowBack, "Back", composer, 48);
        }
        return Unit.INSTANCE;
    }
}
