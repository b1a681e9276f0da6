package app.safelocation.ui;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import app.core.Unit;
import app.ui.lambda.Lambda2;

public final class BackIconLambda implements Lambda2 {

    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.i()) {
            composer.D();
        } else {
            // With a null content description the icon has no accessibility label of its own.
            IconKt.b(ArrowBackKt.a(), null, null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
