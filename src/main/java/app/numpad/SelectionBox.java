/*
 * Draws a small circular box with a thin onSurface border. It is filled with the primary colour
 * when filled is true and with the primary container colour otherwise. It follows Compose
 * restart-group rules: it tracks whether filled changed and skips the body when nothing did. When
 * the group can restart, it registers a SelectionBoxRecompose to call it again.
 */
package app.numpad;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

/**
 * Draws a fixed-size bordered box whose fill color is chosen by filled.
 */
public abstract class SelectionBox {
   public static final void drawSelectionBox(Modifier modifier, boolean filled, Composer composer, int changed) {
      Composer restartComposer = composer.startRestartGroup(1632799);
      int dirty = changed | 6;
      // The composer is asked about filled only when the caller's flags carry no information about
      // it; 32 records a change and 16 records no change.
      if ((changed & 112) == 0) {
         dirty |= restartComposer.changed(filled) ? 32 : 16;
      }

      // Worked case: changed 0 with filled unchanged gives dirty 6 | 16 = 22, and 22 & 91 = 18. A
      // composer that is skipping therefore skips the body.
      if ((dirty & 91) != 18 || !restartComposer.getSkipping()) {
         long boxColor = 0L;
         // The passed modifier is replaced by the plain Modifier
         modifier = Modifier.Companion;
         ColorScheme colorScheme = MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable);
         // Padding 10 is applied before size 20, and the background and border below are chained
         // onto this sized modifier.
         Modifier sizedBox = ComposeInterop.size(ComposeInterop.padding(modifier, 10), 20);
         // filled uses the primary colour, otherwise the primary container colour.
         if (filled) {
            boxColor = ComposeInterop.primary(colorScheme);
         } else {
            boxColor = ComposeInterop.primaryContainer(colorScheme);
         }

         RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
         BoxKt.Box(ComposeInterop.border(ComposeInterop.background(sizedBox, boxColor, circle), 1, ComposeInterop.onSurface(colorScheme), circle), restartComposer, 0);
      } else {
         restartComposer.skipToGroupEnd();
      }

      // A non-null scope means this group can restart, and the lambda gets the current modifier,
      // filled and the original changed flags. On the skip path, modifier still holds the caller's
      // value.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new SelectionBoxRecompose(modifier, filled, changed));
      }

   }
}
