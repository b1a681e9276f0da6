package app.applock.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.appyhigh.applock.R;

import java.util.List;

import app.ui.ComposeJava;

import app.appinfo.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the lock state of one app: a plain "Unlocked" image when the app is absent from the
 * locked list, a tinted icon when it is present.
 */
public final class LockStateIcon implements Function2 {
    public final AppInfo appInfo;
    public final ColorScheme colorScheme;
    public final State lockedApps;

    public LockStateIcon(AppInfo appInfo, ColorScheme colorScheme, State lockedApps) {
        this.appInfo = appInfo;
        this.colorScheme = colorScheme;
        this.lockedApps = lockedApps;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        // When the changed flags report nothing new and the composer is skipping, the earlier
        // output is reused.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The state must hold a non-null List. Membership uses AppInfo equality, so an equal
            // but different instance still counts as locked.
            if (!((List) lockedApps.getValue()).contains(appInfo)) {
                composer.startReplaceGroup(-2117367002);
                ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_unlocked, composer, 0), "Unlocked", ComposeJava.size(Modifier.Companion, 24), null, null, 0.0f, null, composer, 440, 120);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2117165192);
                ComposeJava.icon(PainterResources_androidKt.painterResource(R.drawable.ic_locked, composer, 0), null, ComposeJava.size(Modifier.Companion, 24), ComposeJava.primary(colorScheme), composer, 0);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
