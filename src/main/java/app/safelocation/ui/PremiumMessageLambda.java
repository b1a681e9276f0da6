package app.safelocation.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import app.core.Unit;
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
        if ((((Number) changed).intValue() & 11) == 2 && composer.i()) {
            composer.D();
        } else {
            TextKt.b("Get Premium to add unlimited Safe Locations", null, 0L, TextUnitKt.b(18), null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 130550);
        }
        return Unit.INSTANCE;
    }
}
