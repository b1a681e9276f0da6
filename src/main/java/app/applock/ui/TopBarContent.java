package app.applock.ui;

import android.app.Activity;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lang.Unit;
import app.ui.lambda.Lambda2;

/**
 * Top app bar with a back icon and actions for the given activity.
 */
public final class TopBarContent implements Lambda2 {
    public final ColorScheme colorScheme;
    public final Activity activity;
    public final long containerColor;

    public TopBarContent(ColorScheme colorScheme, Activity activity, long containerColor) {
        this.colorScheme = colorScheme;
        this.activity = activity;
        this.containerColor = containerColor;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float f = TopAppBarDefaults.a;
            ColorScheme scheme = this.colorScheme;
            // Bar colours come from the scheme only; containerColor does not feed them.
            TopAppBarColors colors = TopAppBarDefaults.b(scheme.a, composer);
            Activity activity = this.activity;
            final long j = this.containerColor;
            // containerColor reaches only the back navigation icon.
            ComposableLambda navigationIcon = ComposableLambdaKt.c(413622300, new BackNavigationIcon(activity, j), composer);
            // The actions share the bar's activity and scheme.
            ComposableLambda actions = ComposableLambdaKt.c(2141951249, new TopBarActions(activity, scheme), composer);
            AppBarKt.c(navigationIcon, null, null, actions, 0.0f, null, colors, null, composer, 3078, 182);
        }
        return Unit.INSTANCE;
    }
}
