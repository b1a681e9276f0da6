/*
 * Composable content for the splash activity. It collects the view model's state with lifecycle
 * awareness and derives from it whether dark theme applies. It stores that flag in
 * SubscriptionState.darkTheme, then renders AppTheme around a remembered splash-content lambda.
 */
package app.splash;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import com.appyhigh.applock.ui.splash.SplashActivity;

import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import navigation.SplashContentLambda;
import app.billing.SubscriptionState;
import app.util.ThemeUtils;

public final class SplashScreenContent implements Function2 {
    public final SplashActivity activity;

    public SplashScreenContent(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Skips the body when the changed bits masked with 11 equal 2 and the composer allows
        // skipping. Otherwise the body runs in full.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final SplashActivity splashActivity = this.activity;
            final State state = FlowExtKt.collectAsStateWithLifecycle(splashActivity.viewModel.getValue().getState(), (LifecycleOwner) null, null, null, composer, 8, 7);
            composer.startReplaceGroup(1959933207);
            boolean followsSystemDark = true;
            // A state of 2 forces dark, and a state of 0 follows the system setting. For example,
            // state 0 on a dark system gives true, and state 1 gives false either way.
            boolean forcedDark = ((Number) state.getValue()).intValue() == 2;
            if (((Number) state.getValue()).intValue() != 0 || !DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
                followsSystemDark = false;
            }
            composer.endReplaceGroup();
            // This is a static field, so the last composition to run sets the value any other
            // reader sees.
            SubscriptionState.darkTheme = followsSystemDark || forcedDark;
            ThemeUtils.AppTheme(false, false, ((Number) state.getValue()).intValue(),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(208857431, true, new SplashContentLambda(splashActivity, 8), composer, 54), composer, 3072, 3);
        }
        return Unit.INSTANCE;
    }
}
