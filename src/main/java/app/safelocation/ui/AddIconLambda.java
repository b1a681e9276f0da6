/*
 * Shared, stateless composable body that draws the filled Add icon with a null content
 * description; ComposableSingletons wraps it as addIconLambda.
 */
package app.safelocation.ui;

import app.numpad.ComposeInterop;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddIconLambda implements Function2 {

    public static final AddIconLambda INSTANCE = new AddIconLambda();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // When the changed flags masked with 11 equal 2 and the composer reports skipping, the
        // group is skipped and nothing is drawn.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeInterop.Icon(AddKt.getAdd(Icons.Filled.INSTANCE), null, composer, 48);
        }
        return Unit.INSTANCE;
    }
}
