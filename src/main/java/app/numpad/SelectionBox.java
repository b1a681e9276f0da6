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
import androidx.compose.ui.Modifier;

/**
 * Draws a fixed-size bordered box whose fill color is chosen by isEven.
 */
public abstract class SelectionBox {
   public static final void drawSelectionBox(Modifier modifier, boolean isEven, Composer composer, int changed) {
      ComposerImpl restartComposer = composer.g(1632799);
      int dirty = changed | 6;
      if ((changed & 112) == 0) {
         dirty |= restartComposer.a(isEven) ? 32 : 16;
      }

      if ((dirty & 91) != 18 || !restartComposer.i()) {
         long boxColor = 0L;
         // The passed modifier is replaced by the plain Modifier
         modifier = Modifier.Companion.b;
         ColorScheme colorScheme = MaterialTheme.a(restartComposer);
         Modifier sizedBox = SizeKt.p(PaddingKt.f(modifier, 10), 20);
         // isEven true uses colorScheme.a; false uses colorScheme.c.
         if (isEven) {
            boxColor = colorScheme.a;
         } else {
            boxColor = colorScheme.c;
         }

         RoundedCornerShape rectangle = RoundedCornerShapeKt.a;
         // The same shape goes to both the fill and the width-1 border, so their outlines match.
         BoxKt.a(BorderKt.a(BackgroundKt.b(sizedBox, boxColor, rectangle), 1, colorScheme.q, rectangle), restartComposer, 0);
      } else {
         restartComposer.D();
      }

      RecomposeScopeImpl scope = restartComposer.V();
      if (scope != null) {
         // The restart lambda gets the raw changed flags, not dirty. When the first branch ran, it
         // also gets the plain Modifier, not the caller's.
         scope.d = new SelectionBoxRecompose(modifier, isEven, changed);
      }

   }
}
