/*
 * Shared composable body that shows "Get Premium to use unlimited Locations" across the full
 * width; ComposableSingletons wraps it as unlimitedLocationsLabelLambda.
 */
package app.safelocation.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UnlimitedLocationsLabelLambda implements Function2 {

    public static final UnlimitedLocationsLabelLambda INSTANCE = new UnlimitedLocationsLabelLambda();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Uses the same modifier and arguments as DisabledLabelLambda and differs from it only
            // in the text shown.
            ComposeCalls.Text("Get Premium to use unlimited Locations", SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 3, composer, 54);
        }
        return Unit.INSTANCE;
    }
}
