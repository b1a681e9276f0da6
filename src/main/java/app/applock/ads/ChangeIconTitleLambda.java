package app.applock.ads;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import t4.A_2;

/**
 * Stateless singleton; the title text is fixed and not read from resources.
 */
public final class ChangeIconTitleLambda implements G4.e {
    public static final ChangeIconTitleLambda INSTANCE = new ChangeIconTitleLambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The text is drawn unless the bits masked by 11 equal 2 and the composer check holds.
        if ((((Number) p1).intValue() & 11) == 2 && composer.i()) {
            composer.D();
        } else {
            TextKt.b("Change App Icon", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return A_2.a;
    }
}
