package app.settings;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambda.Lambda2;
import runtime.Unit;

public final class SwitchIconLambda implements Lambda2 {
  public final boolean checked;

  public SwitchIconLambda(boolean checked) {
    this.checked = checked;
  }

  @Override
  public Object invoke(Object a, Object b) {
    Composer composer = (Composer) a;
    int intValue = ((Number) b).intValue();
    // When the bits masked by 11 equal 2 and the composer check passes, nothing is drawn.
    if ((intValue & 11) == 2 && composer.i()) {
      composer.D();
    } else if (checked) {
      IconKt.b(CheckKt.a(), null, SizeKt.p(Modifier.Companion.b, SwitchDefaults.a), 0L, composer, 48, 8);
    }
    return Unit.INSTANCE;
  }
}
