/*
 * Shared composable body that draws the filled question-mark icon; ComposableSingletons wraps it
 * as helpIconLambda.
 */
package app.safelocation.ui;

import app.numpad.ComposeInterop;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.QuestionMarkKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HelpIconLambda implements Function2 {

    public static final HelpIconLambda INSTANCE = new HelpIconLambda();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Unlike the Add and Back icons, this one passes a content description: the literal
            // string "Localized description", not looked up from resources.
            ComposeInterop.Icon(QuestionMarkKt.getQuestionMark(Icons.Filled.INSTANCE), "Localized description", composer, 48);
        }
        return Unit.INSTANCE;
    }
}
