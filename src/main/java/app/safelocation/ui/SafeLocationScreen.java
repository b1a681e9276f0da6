package app.safelocation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import com.appyhigh.applock.ui.location.SafeLocationActivity;

import app.util.ThemeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reads the view model's theme mode as State and passes the number to AppTheme.render as the
 * third argument.
 */
public final class SafeLocationScreen implements Function2 {

    public final SafeLocationActivity activity;

    public SafeLocationScreen(SafeLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SafeLocationActivity activity = this.activity;
            // Reading getValue during composition subscribes this scope, so each new mode
            // triggers a recomposition.
            State themeState = FlowExtKt.collectAsStateWithLifecycle(activity.getViewModel().getTheme(), (LifecycleOwner) null, null, null, composer, 8, 7);
            ThemeUtils.AppTheme(false, false, ((Number) themeState.getValue()).intValue(), (Function2) ComposableLambdaKt.rememberComposableLambda(-1103621527, true, new SafeLocationIconLambda(activity, 1), composer, 54), composer, 3072, 3);
        }
        return Unit.INSTANCE;
    }
}
