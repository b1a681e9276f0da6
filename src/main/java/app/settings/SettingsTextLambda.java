package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every SettingsToggleItem argument so the same call can be repeated later with identical values.
 */
public final class SettingsTextLambda implements Function2 {
  public final Modifier modifier;
  public final int iconRes;
  public final String title;
  public final TextStyle titleStyle;
  public final boolean isChecked;
  public final Function1 onCheckedChange;
  public final int changedFlags;

  public SettingsTextLambda(Modifier modifier, int iconRes, String title,
      TextStyle titleStyle, boolean isChecked, Function1 onCheckedChange, int changedFlags) {
    this.modifier = modifier;
    this.iconRes = iconRes;
    this.title = title;
    this.titleStyle = titleStyle;
    this.isChecked = isChecked;
    this.onCheckedChange = onCheckedChange;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object composerObject, Object changed) {
    Composer composer = (Composer) composerObject;
    ((Integer) changed).intValue();

    // The low bit of the stored flags is always set before they are passed to SettingsToggleItem.
    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    SettingsItemKt.SettingsToggleItem(modifier, iconRes, title, titleStyle, isChecked, onCheckedChange, composer, flags);
    return Unit.INSTANCE;
  }
}
