package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every SettingsItem argument so the same call can be repeated later with identical values.
 */
public final class SettingsTextLambda implements Function2 {
  public final Modifier modifier;
  public final int variant;
  public final String text;
  public final TextStyle style;
  public final boolean enabled;
  public final Function1 onClick;
  public final int changedFlags;

  public SettingsTextLambda(Modifier modifier, int variant, String text,
      TextStyle style, boolean enabled, Function1 onClick, int changedFlags) {
    this.modifier = modifier;
    this.variant = variant;
    this.text = text;
    this.style = style;
    this.enabled = enabled;
    this.onClick = onClick;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object a, Object b) {
    Composer composer = (Composer) a;
    ((Integer) b).intValue();

    // The low bit of the stored flags is always set before they are passed to SettingsItem.
    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    String localText = this.text;
    boolean localEnabled = this.enabled;
    Function1 localOnClick = this.onClick;
    SettingsItemKt.SettingsToggleItem(modifier, variant, localText, style, localEnabled, localOnClick, composer, flags);
    return Unit.INSTANCE;
  }
}
