package app.applock.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import java.util.List;

import app.appinfo.AppInfo;
import app.lang.Unit;
import app.ui.lambda.Lambda2;

/**
 * Draws the lock state of one app: a plain "Unlocked" image when the app is absent from the
 * selected list, a tinted icon when it is present.
 */
public final class LockStateIcon implements Lambda2 {
    public final AppInfo app;
    public final ColorScheme colorScheme;
    public final MutableState selectedApps;

    public LockStateIcon(AppInfo appInfo, ColorScheme colorScheme, MutableState mutableState) {
        this.app = appInfo;
        this.colorScheme = colorScheme;
        this.selectedApps = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the changed flags report nothing new and the composer is skipping, the earlier
        // output is reused.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppInfo appInfo = this.app;
            final MutableState mutableState = this.selectedApps;
            // The state must hold a non-null List. Membership uses AppInfo equality, so an equal
            // but different instance still counts as selected.
            if (!((List) mutableState.getValue()).contains(appInfo)) {
                composer.L(-2117367002);
                ImageKt.Image(PainterResources_androidKt.painterResource(2131231143, composer, 0), "Unlocked", SizeKt.p(Modifier.Companion.b, 24), null, null, 0.0f, null, composer, 440, 120);
                composer.F();
            } else {
                composer.L(-2117165192);
                final ColorScheme colorScheme2 = this.colorScheme;
                IconKt.a(PainterResources_androidKt.painterResource(2131231111, composer, 0), null, SizeKt.p(Modifier.Companion.b, 24), colorScheme2.a, composer, 440, 0);
                composer.F();
            }
        }
        return Unit.INSTANCE;
    }
}
