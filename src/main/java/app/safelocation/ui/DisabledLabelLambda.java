package app.safelocation.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;

import app.core.Unit;
import app.ui.lambda.Lambda2;

/**
 * Stateless shared instance. "Disabled" is a fixed English string rather than a resource, so it is
 * not translated.
 */
public final class DisabledLabelLambda implements Lambda2 {

    public static final DisabledLabelLambda INSTANCE = new DisabledLabelLambda();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.i()) {
            composer.D();
        } else {
            TextKt.b("Disabled", SizeKt.f(Modifier.Companion.b, 1.0f), 0L, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 54, 0, 130556);
        }
        return Unit.INSTANCE;
    }
}
