/*
 * Compose bodies for the change-icon screen's top app bar, chosen by variant and bound to one
 * ChangeIconActivity. The bar variant builds elevated bar colours from the theme's colour scheme
 * and hands NavigationTopAppBar the shared title lambda plus a remembered back-button lambda. The
 * back-button variant draws an IconButton whose click action is an ActivityAction on the activity
 * and whose content is the shared back icon.
 */
package app.applock.ads;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import actions.ActivityAction;

import com.appyhigh.applock.ui.changeIcon.ChangeIconActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Variant 1 nests a new variant-0 instance for the same activity as the bar's navigation icon.
 */
public final class ChangeIconLambda implements Function2 {
    // 0 draws the back button, otherwise the top app bar
    public final int variant;
    public final ChangeIconActivity activity;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Unit unit = Unit.INSTANCE;
        ChangeIconActivity changeIconActivity = this.activity;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                // Skips the group when the masked change flags equal 2 and the composer allows
                // skipping.
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconButtonKt.IconButton(new ActivityAction(changeIconActivity, 3), null, false, null, null, (Function2) ComposableSingletons.backIconLambda, composer, 196608, 30);
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TopAppBarColors colors = JavaComposeCallsKt.elevatedTopAppBarColors(MaterialTheme.INSTANCE.getColorScheme(composer2, 6), 3, composer2, 0);
                    // rememberComposableLambda with a fixed key keeps one back-button lambda
                    // across recompositions instead of building a fresh instance each time.
                    JavaComposeCallsKt.NavigationTopAppBar((Function2) ComposableSingletons.titleLambda, (Function2) ComposableLambdaKt.rememberComposableLambda(1515244037, true, new ChangeIconLambda(changeIconActivity, 0), composer2, 54), colors, composer2, 54);
                }
                return unit;
        }
    }

    public ChangeIconLambda(ChangeIconActivity changeIconActivity, int variant) {
        this.variant = variant;
        this.activity = changeIconActivity;
    }
}
