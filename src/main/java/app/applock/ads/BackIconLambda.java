package app.applock.ads;

import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

import t4.A_2;

/**
 * Stateless singleton that draws the filled back arrow.
 */
public final class BackIconLambda implements G4.e {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        if ((((Number) p1).intValue() & 11) == 2 && composer.i()) {
            composer.D();
        } else {
            // builds and caches the filled arrow-back icon on first use
            ImageVector arrowBack = ArrowBackKt.a;
            if (arrowBack == null) {
                // The 24 by 24 viewport matches the 24 by 24 size, so one unit is one dp.
                ImageVector.Builder builder = new ImageVector.Builder("Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultFillType = VectorKt.a;
                SolidColor fill = new SolidColor(Color.b);
                PathBuilder path = new PathBuilder();
                // The outline starts at (20, 11) and is closed before it is added to the builder.
                path.h(20.0f, 11.0f);
                path.d(7.83f);
                path.g(5.59f, -5.59f);
                path.f(12.0f, 4.0f);
                path.g(-8.0f, 8.0f);
                path.g(8.0f, 8.0f);
                path.g(1.41f, -1.41f);
                path.f(7.83f, 13.0f);
                path.d(20.0f);
                path.p(-2.0f);
                path.a();
                ImageVector.Builder.c(builder, path.a, fill, 2);
                arrowBack = builder.d();
                ArrowBackKt.a = arrowBack;
            }
            // "Back" is the content description read by accessibility services.
            IconKt.b(arrowBack, "Back", null, 0L, composer, 48, 12);
        }
        return A_2.a;
    }
}
