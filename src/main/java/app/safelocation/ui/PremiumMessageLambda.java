/*
 * Shared composable body that shows "Get Premium to add unlimited Safe Locations" at 18 sp;
 * ComposableSingletons wraps it as premiumMessageLambda.
 */
package app.safelocation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PremiumMessageLambda implements Function2 {

    public static final PremiumMessageLambda INSTANCE = new PremiumMessageLambda();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Skipped only when the composer is skipping and the changed flags masked with 11 equal 2.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeCalls.Text("Get Premium to add unlimited Safe Locations", TextUnitKt.getSp(18), 3, composer, 438);
        }
        return Unit.INSTANCE;
    }
}
