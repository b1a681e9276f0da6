package app.settings;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.lambda.Lambda2;
import runtime.Unit;

/**
 * Draws the fixed "Settings" title in the colour held in the scheme's p field.
 */
public final class TitleLambda implements Lambda2 {
  public final ColorScheme colors;

  public TitleLambda(ColorScheme colors) {
    this.colors = colors;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    Composer composer = (Composer) p0;
    int intValue = ((Number) p1).intValue();
    if ((intValue & 11) == 2 && composer.i()) {
      composer.D();
    } else {
      // 20 and 28 go through TextUnitKt.b to give the font size and line height.
      long fontSize = TextUnitKt.b(20);
      long lineHeight = TextUnitKt.b(28);
      ColorScheme localColors = this.colors;
      long titleColor = localColors.p;
      TextKt.b("Settings", null, titleColor, fontSize, null, FontWeight.f, null, 0L, null, null, lineHeight, 0, false, 0,
          0, null, null, composer, 199686, 6, 130002);
    }
    return Unit.INSTANCE;
  }
}
