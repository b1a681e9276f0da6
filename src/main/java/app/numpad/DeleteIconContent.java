package app.numpad;

import androidx.compose.material.icons.filled.BackspaceKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

import app.ui.lambda.Lambda2;

import app.lang.Unit;

/**
 * Composable content that draws the Filled.Backspace icon, with Delete as its content description.
 */
public final class DeleteIconContent implements Lambda2 {
   public static final DeleteIconContent INSTANCE = new DeleteIconContent();

   public final void invoke(Composer composer, int it) {
      if ((it & 11) != 2 || !composer.i()) {
         ImageVector icon = BackspaceKt.a;
         // Build the backspace icon once and cache it
         if (icon == null) {
            // All path coordinates below are in this 24 by 24 viewport.
            ImageVector.Builder builder = new ImageVector.Builder(
               "Filled.Backspace", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96
            );
            int defaultFillType = VectorKt.a;
            SolidColor fill = new SolidColor(Color.b);
            PathBuilder path = new PathBuilder();
            path.h(22.0F, 3.0F);
            path.f(7.0F, 3.0F);
            path.c(-0.69F, 0.0F, -1.23F, 0.35F, -1.59F, 0.88F);
            path.f(0.0F, 12.0F);
            path.g(5.41F, 8.11F);
            path.c(0.36F, 0.53F, 0.9F, 0.89F, 1.59F, 0.89F);
            path.e(15.0F);
            path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.f(24.0F, 5.0F);
            path.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            // The outline closes here. A second closed subpath follows for the cross inside it.
            path.a();
            path.h(19.0F, 15.59F);
            path.f(17.59F, 17.0F);
            path.f(14.0F, 13.41F);
            path.f(10.41F, 17.0F);
            path.f(9.0F, 15.59F);
            path.f(12.59F, 12.0F);
            path.f(9.0F, 8.41F);
            path.f(10.41F, 7.0F);
            path.f(14.0F, 10.59F);
            path.f(17.59F, 7.0F);
            path.f(19.0F, 8.41F);
            path.f(15.41F, 12.0F);
            path.f(19.0F, 15.59F);
            path.a();
            ImageVector.Builder.c(builder, path.a, fill, 2);
            icon = builder.d();
            // Stored in the shared BackspaceKt.a field, so every later call reuses this vector
            // instead of building it again.
            BackspaceKt.a = icon;
         }

         IconKt.b(icon, "Delete", null, 0L, composer, 48, 12);
      } else {
         composer.D();
      }
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
