package app.settings;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.ComposeJava;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the fixed "Settings" title in the colour held in the scheme's surface field.
 */
public final class TitleLambda implements Function2 {
  public final ColorScheme colors;

  public TitleLambda(ColorScheme colors) {
    this.colors = colors;
  }

  @Override
  public Object invoke(Object composerObject, Object changed) {
    Composer composer = (Composer) composerObject;
    int changedFlags = ((Number) changed).intValue();
    if ((changedFlags & 11) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // 20 and 28 go through TextUnitKt.getSp to give the font size and line height.
      long fontSize = TextUnitKt.getSp(20);
      long lineHeight = TextUnitKt.getSp(28);
      long titleColor = ComposeJava.surface(colors);
      ComposeJava.text("Settings", titleColor, fontSize, FontWeight.Companion.getSemiBold(), lineHeight, composer, 6);
    }
    return Unit.INSTANCE;
  }
}
