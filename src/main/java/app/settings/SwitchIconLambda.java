/*
 * Draws a check icon sized for a switch thumb when the captured checked flag is true, and draws
 * nothing otherwise.
 */
package app.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.ComposeJava;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchIconLambda implements Function2 {
  public final boolean checked;

  public SwitchIconLambda(boolean checked) {
    this.checked = checked;
  }

  @Override
  public Object invoke(Object composerObject, Object changed) {
    Composer composer = (Composer) composerObject;
    int changedFlags = ((Number) changed).intValue();
    // When the change bits masked by 11 equal 2 and the composer reports skipping, the whole body
    // is skipped. An unchecked state emits no content at all.
    if ((changedFlags & 11) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else if (checked) {
      ComposeJava.icon(CheckKt.getCheck(Icons.Filled.INSTANCE), null, ComposeJava.size(Modifier.Companion, ComposeJava.switchIconSize()), composer, 48);
    }
    return Unit.INSTANCE;
  }
}
