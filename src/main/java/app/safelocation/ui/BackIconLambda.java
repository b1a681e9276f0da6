/*
 * Shared composable body that draws the auto-mirrored back arrow, which Compose flips for
 * right-to-left layouts; ComposableSingletons wraps it as backIconLambda.
 */
package app.safelocation.ui;

import app.numpad.ComposeInterop;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconLambda implements Function2 {

    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // This is the same skip test as the other icon bodies: skip only when the composer allows
        // it and the masked flags equal 2.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeInterop.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), null, composer, 48);
        }
        return Unit.INSTANCE;
    }
}
