/*
 * Builds a top app bar whose title content depends on the kind code given at construction. Kind 0
 * uses TitleLambda, and any other value uses TopAppBarTitleLambda from app.files. Both branches
 * share the captured colour scheme, skip their body when the composer reports it can skip, and
 * colour the bar from the scheme's primary entry.
 */
package app.settings;

import app.files.TopAppBarTitleLambda;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.ComposeJava;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopAppBarLambda implements Function2 {
  public final int kind;
  public final ColorScheme colors;

  public TopAppBarLambda(ColorScheme colors, int kind) {
    this.kind = kind;
    this.colors = colors;
  }

  @Override
  public Object invoke(Object composerObject, Object changed) {
    Unit unit = Unit.INSTANCE;
    ColorScheme localColors = this.colors;
    switch (kind) {
      case 0:
      {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // Each branch remembers its title lambda under its own fixed key, so the two branches
          // never share a remembered instance across recompositions.
          ComposableLambdaImpl title = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(1468963392,
              true, new TitleLambda(localColors), composer, 54);
          ComposeJava.topAppBar((Function2) title, null,
              ComposeJava.topAppBarColors(ComposeJava.primary(localColors), composer, 0), composer, 6);
        }
      }
      break;
      // Every kind other than 0 lands here, so an unknown value gets the files title rather than
      // an error.
      default:
      {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          ComposableLambdaImpl title = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(887802860,
              true, new TopAppBarTitleLambda(localColors), composer, 54);
          ComposeJava.topAppBar((Function2) title, null,
              ComposeJava.topAppBarColors(ComposeJava.primary(localColors), composer, 0), composer, 6);
        }
      }
      break;
    }
    return unit;
  }
}
