package app.safelocation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import app.ui.lambda.Lambda2;

/**
 * Holds no state, so the single INSTANCE is shared by every composition. The message is a fixed
 * English string.
 */
public final class PremiumMessageLambda implements Lambda2 {

    public static final PremiumMessageLambda INSTANCE = new PremiumMessageLambda();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeCalls.Text("Get Premium to add unlimited Safe Locations", TextUnitKt.getSp(18), 3, composer, 438);
        }
        return Unit.INSTANCE;
    }
}
