package app.safelocation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import com.appyhigh.applock.ui.location.SafeLocationActivity;

import app.core.Unit;
import app.theme.AppTheme;
import app.ui.lambda.Lambda2;

/**
 * Reads the view model's location count as State and passes the number to AppTheme.render as the
 * third argument.
 */
public final class SafeLocationScreen implements Lambda2 {

    public final SafeLocationActivity activity;

    public SafeLocationScreen(SafeLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.i()) {
            composer.D();
        } else {
            int activityId = SafeLocationActivity.stability;
            SafeLocationActivity activity = this.activity;
            // Reading getValue during composition subscribes this scope, so each new count
            // triggers a recomposition.
            State collectAsStateWithLifecycle = FlowExtKt.a(activity.getViewModel().locationCount, composer);
            AppTheme.render(false, false, ((Number) collectAsStateWithLifecycle.getValue()).intValue(), ComposableLambdaKt.c(-1103621527, new SafeLocationIconLambda(activity, 1), composer), composer, 3072, 3);
        }
        return Unit.INSTANCE;
    }
}
