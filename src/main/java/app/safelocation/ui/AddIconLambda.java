package app.safelocation.ui;

import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import app.core.Unit;
import app.ui.lambda.Lambda2;

public final class AddIconLambda implements Lambda2 {

    public static final AddIconLambda INSTANCE = new AddIconLambda();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.i()) {
            composer.D();
        } else {
            // No content description is passed, so screen readers get no label from the icon
            // itself.
            IconKt.b(AddKt.a(), null, null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
