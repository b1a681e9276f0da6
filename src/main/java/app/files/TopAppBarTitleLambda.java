/*
 * A composable function object that Compose calls with the composer and the changed flags as
 * Objects; it draws one fixed text. When the flags report no change and the composer may skip, it
 * skips the group. Otherwise it calls ComposeJava.text with the colour from
 * ComposeJava.surface(colors) and semibold weight, at sizes of 20 sp and 28 sp.
 */
package app.files;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.ComposeJava;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Draws the vault tab's "Vault" title in the scheme's surface colour, as TitleLambda draws the
 * settings tab's (TopAppBarLambda kind 1).
 */
public final class TopAppBarTitleLambda implements Function2 {
  public final ColorScheme colors;

  public TopAppBarTitleLambda(ColorScheme colors) {
    this.colors = colors;
  }

  @Override
  public Object invoke(Object composerObject, Object changed) {
    Composer composer = (Composer) composerObject;
    if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      ComposeJava.text("Vault", ComposeJava.surface(colors), TextUnitKt.getSp(20), FontWeight.Companion.getSemiBold(),
          TextUnitKt.getSp(28), composer, 6);
    }
    // Function2 must return an object; Unit stands for no result, and the title goes out through
    // the composer.
    return Unit.INSTANCE;
  }
}
