package app.safelocation.ui;

import androidx.compose.material.icons.filled.QuestionMarkKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import app.core.Unit;
import app.ui.lambda.Lambda2;

public final class HelpIconLambda implements Lambda2 {

    public static final HelpIconLambda INSTANCE = new HelpIconLambda();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.i()) {
            composer.D();
        } else {
            // The description is a fixed English string that goes to accessibility services as is,
            // not a localized resource.
            IconKt.b(QuestionMarkKt.a(), "Localized description", null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
