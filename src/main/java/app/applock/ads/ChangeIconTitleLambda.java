/*
 * Composable body that shows the plain text "Change App Icon"; its single shared instance is
 * wrapped as ComposableSingletons.titleLambda and used as the top bar's title.
 */
package app.applock.ads;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangeIconTitleLambda implements Function2 {
    public static final ChangeIconTitleLambda INSTANCE = new ChangeIconTitleLambda();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JavaComposeCallsKt.PlainText("Change App Icon", composer, 6);
        }
        return Unit.INSTANCE;
    }
}
