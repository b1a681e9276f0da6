package app.settings;

import app.files.TopAppBarTitleLambda;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.lambda.Lambda2;
import runtime.Unit;

public final class TopAppBarLambda implements Lambda2 {
  /**
   * Zero shows the "Settings" title through TitleLambda; any other value uses
   * TopAppBarTitleLambda.
   */
  public final int kind;
  public final ColorScheme colors;

  public TopAppBarLambda(ColorScheme colors, int kind) {
    this.kind = kind;
    this.colors = colors;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    Unit unit = Unit.INSTANCE;
    ColorScheme localColors = this.colors;
    // Both branches build the same bar with the same colours and flags 6 and 190; only the title
    // lambda and its numeric key differ.
    switch (kind) {
      case 0:
      {
        Composer composer = (Composer) p0;
        if ((((Number) p1).intValue() & 11) == 2 && composer.i()) {
          composer.D();
        } else {
          // The key passed here differs from the one in the other branch.
          ComposableLambdaImpl title = ComposableLambdaKt.c(1468963392,
              new TitleLambda(localColors), composer);
          float f = TopAppBarDefaults.a;
          AppBarKt.c(title, null, null, null, 0.0f, null,
              TopAppBarDefaults.b(localColors.a, composer), null, composer, 6, 190);
        }
      }
      break;
      default:
      {
        Composer composer = (Composer) p0;
        if ((((Number) p1).intValue() & 11) == 2 && composer.i()) {
          composer.D();
        } else {
          ComposableLambdaImpl title = ComposableLambdaKt.c(887802860,
              new TopAppBarTitleLambda(localColors), composer);
          float f = TopAppBarDefaults.a;
          AppBarKt.c(title, null, null, null, 0.0f, null,
              TopAppBarDefaults.b(localColors.a, composer), null, composer, 6, 190);
        }
      }
      break;
    }
    return unit;
  }
}
