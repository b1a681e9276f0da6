package app.applock.ads;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import actions.ActivityAction;

import com.appyhigh.applock.ui.changeIcon.ChangeIconActivity;

import t4.A_2;

/**
 * Variant 1 nests a new variant-0 instance for the same activity as the bar's third argument.
 */
public final class ChangeIconLambda implements G4.e {
    // 0 draws the back button, otherwise the top app bar
    public final int variant;
    public final ChangeIconActivity activity;

    @Override
    public final Object invoke(Object p0, Object p1) {
        A_2 unit = A_2.a;
        ChangeIconActivity changeIconActivity = this.activity;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p0;
                // The drawing branch runs unless the flag bits masked by 11 equal exactly 2 and
                // the composer check also holds.
                if ((((Number) p1).intValue() & 11) == 2 && composer.i()) {
                    composer.D();
                } else {
                    // The shared back icon lambda is passed, so its vector is built once and
                    // reused.
                    IconButtonKt.a(new ActivityAction(changeIconActivity, 3), null, false, null, null, ComposableSingletons.backIconLambda, composer, 196608, 30);
                }
                return unit;
            default:
                Composer composer2 = (Composer) p0;
                if ((((Number) p1).intValue() & 11) == 2 && composer2.i()) {
                    composer2.D();
                } else {
                    float defaultValue = TopAppBarDefaults.a;
                    TopAppBarColors colors = TopAppBarDefaults.b(ColorSchemeKt.g(MaterialTheme.a(composer2), 3), composer2);
                    // The number 1515244037 is this lambda's key; it must stay fixed for that part
                    // of the bar.
                    AppBarKt.a(ComposableSingletons.titleLambda, null, ComposableLambdaKt.c(1515244037, new ChangeIconLambda(changeIconActivity, 0), composer2), null, 0.0f, null, colors, null, composer2, 390, 186);
                }
                return unit;
        }
    }

    public ChangeIconLambda(ChangeIconActivity changeIconActivity, int i) {
        this.variant = i;
        this.activity = changeIconActivity;
    }
}
