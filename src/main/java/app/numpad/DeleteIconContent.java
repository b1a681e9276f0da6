/*
 * Draws the backspace icon as composable content, building its vector on the first call that is
 * not skipped and keeping it in a static field for later calls. The typed invoke does the work,
 * and the Object overload lets the single INSTANCE serve as a Function2 that returns Unit.
 * DeleteIconHolder wraps that instance in a composable lambda.
 */
package app.numpad;

import androidx.compose.material.icons.filled.BackspaceKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DeleteIconContent implements Function2 {
   public static final DeleteIconContent INSTANCE = new DeleteIconContent();

   /** The Filled.Backspace vector once built (the icon library keeps it in a private field). */
   private static ImageVector backspace;

   public final void invoke(Composer composer, int changed) {
      // These are Compose change flags. A masked value of 2 means nothing is marked changed or
      // forced, so if the composer is also skipping, skipToGroupEnd keeps the previous output
      // instead of redrawing.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         ImageVector icon = backspace;
         // Build the backspace icon once and cache it
         if (icon == null) {
            // Every coordinate in the path below falls between 0 and 24, the range of the four 24
            // values passed to the builder.
            ImageVector.Builder builder = ComposeInterop.imageVectorBuilder(
               "Filled.Backspace", 24.0F, 24.0F, 24.0F, 24.0F
            );
            int defaultFillType = VectorKt.getDefaultFillType();
            SolidColor fill = ComposeInterop.solidColor(ColorKt.Color(0xFF000000L));
            // Two closed subpaths go into one node list, which addPath adds with a single solid
            // fill.
            PathBuilder path = new PathBuilder();
            path.moveTo(22.0F, 3.0F);
            path.lineTo(7.0F, 3.0F);
            path.curveToRelative(-0.69F, 0.0F, -1.23F, 0.35F, -1.59F, 0.88F);
            path.lineTo(0.0F, 12.0F);
            path.lineToRelative(5.41F, 8.11F);
            path.curveToRelative(0.36F, 0.53F, 0.9F, 0.89F, 1.59F, 0.89F);
            path.horizontalLineToRelative(15.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.lineTo(24.0F, 5.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.close();
            path.moveTo(19.0F, 15.59F);
            path.lineTo(17.59F, 17.0F);
            path.lineTo(14.0F, 13.41F);
            path.lineTo(10.41F, 17.0F);
            path.lineTo(9.0F, 15.59F);
            path.lineTo(12.59F, 12.0F);
            path.lineTo(9.0F, 8.41F);
            path.lineTo(10.41F, 7.0F);
            path.lineTo(14.0F, 10.59F);
            path.lineTo(17.59F, 7.0F);
            path.lineTo(19.0F, 8.41F);
            path.lineTo(15.41F, 12.0F);
            path.lineTo(19.0F, 15.59F);
            path.close();
            ComposeInterop.addPath(builder, path.getNodes(), fill);
            icon = builder.build();
            // Stored in the backspace field, so every later call reuses this vector
            // instead of building it again.
            backspace = icon;
         }

         // Runs on every call that is not skipped, whether the vector was just built or came from
         // the cache, and passes "Delete" along with it.
         ComposeInterop.Icon(icon, "Delete", composer, 48);
      } else {
         composer.skipToGroupEnd();
      }
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
