/*
 * Composable body with two variants tied to one SafeLocationActivity. Variant 0 draws an icon
 * button holding the back arrow from ComposableSingletons.backIconLambda; its click runs
 * LocationActivityAction(0, activity). Any other variant renders the activity's screenContent, and
 * SafeLocationScreen uses variant 1 this way as its AppTheme content.
 */
package app.safelocation.ui;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;

import com.appyhigh.applock.ui.location.SafeLocationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SafeLocationIconLambda implements Function2 {

    public final int variant;
    public final SafeLocationActivity activity;

    public SafeLocationIconLambda(SafeLocationActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A new click action is created on each composition that is not skipped.
                    IconButtonKt.IconButton(new LocationActivityAction(0, activity), null, false, null, null, (Function2) ComposableSingletons.backIconLambda, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // screenContent receives the fixed flag value 8 rather than the incoming
                    // changed flags.
                    activity.screenContent(composer, 8);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
