/*
 * Compose content for a top app bar. It builds bar colours from the scheme's primary colour, makes
 * a remembered title lambda and a remembered actions lambda, and passes all three to
 * ComposeJava.topAppBar. The title and actions are remembered under fixed keys, so recompositions
 * reuse the same lambda objects.
 */
package app.applock.ui;

import android.app.Activity;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import app.ui.ComposeJava;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Top app bar with the app name as title and actions for the given activity.
 */
public final class TopBarContent implements Function2 {
    public final ColorScheme colorScheme;
    public final Activity activity;
    public final long titleColor;

    public TopBarContent(ColorScheme colorScheme, Activity activity, long titleColor) {
        this.colorScheme = colorScheme;
        this.activity = activity;
        this.titleColor = titleColor;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ColorScheme scheme = this.colorScheme;
            // Bar colours come from the scheme only; titleColor does not feed them.
            TopAppBarColors colors = ComposeJava.topAppBarColors(ComposeJava.primary(scheme), composer, 0);
            Activity activity = this.activity;
            // titleColor reaches only the title.
            ComposableLambda title = ComposableLambdaKt.rememberComposableLambda(413622300, true, new AppNameTitle(activity, titleColor), composer, 54);
            // The actions get the activity and the scheme, but not titleColor.
            ComposableLambda actions = ComposableLambdaKt.rememberComposableLambda(2141951249, true, new ProTitleBar(activity, scheme), composer, 54);
            // The actions slot is typed as Function3, which the remembered ComposableLambda also
            // implements.
            ComposeJava.topAppBar((Function2) title, (Function3) actions, colors, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
