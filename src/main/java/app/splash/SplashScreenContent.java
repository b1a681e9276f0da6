package app.splash;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import com.appyhigh.applock.ui.splash.SplashActivity;

import core.UnitValue;
import app.ui.lambda.Lambda2;
import navigation.NavGraphLambda;
import state.SubscriptionState;
import theme.AppTheme;

public final class SplashScreenContent implements Lambda2 {
    public final SplashActivity activity;

    public SplashScreenContent(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // When the change flags report nothing changed and the composer allows skipping, the
        // previous output is reused.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int stable = SplashActivity.stableFlags;
            final SplashActivity splashActivity = this.activity;
            final State state = FlowExtKt.a(((SplashViewModel) splashActivity.viewModel.getValue()).state, composer);
            composer.L(1959933207);
            boolean followsSystemDark = true;
            // State 2 forces dark. State 0 follows the system setting, and any other value is
            // light. For example, state 0 with the system in dark mode gives dark, and state 1
            // always gives light.
            boolean forcedDark = ((Number) state.getValue()).intValue() == 2;
            if (((Number) state.getValue()).intValue() != 0 || !DarkThemeKt.a(composer)) {
                followsSystemDark = false;
            }
            composer.F();
            // This static flag is rewritten on every recomposition, so other readers see the
            // latest theme choice.
            SubscriptionState.darkTheme = followsSystemDark || forcedDark;
            AppTheme.render(false, false, ((Number) state.getValue()).intValue(),
                    ComposableLambdaKt.c(208857431, new NavGraphLambda(splashActivity, 8), composer), composer, 3072, 3);
        }
        return UnitValue.INSTANCE;
    }
}
