/*
 * Draws the splash content when Compose invokes it, and skips the call when nothing has changed.
 */
package navigation;

import androidx.compose.runtime.Composer;

import app.files.DismissCallback;
import app.numpad.ComposeLambdaWrapper;

import com.appyhigh.applock.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Merged composable content lambdas; kind 8 is the splash screen's content, which ends the splash
 * delay through DismissCallback.
 */
public final class SplashContentLambda implements Function2 {
    public final Object target;

    /**
     * Not read by invoke; every instance draws the splash branch.
     */
    public final int kind;

    public SplashContentLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // The usual Compose skip test: the changed bits under mask 11 equal to 2 mean the inputs
        // are unchanged, so a skipping composer keeps its last output.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // target must be a SplashActivity, or this cast throws.
            SplashActivity splashActivity = (SplashActivity) this.target;
            new ComposeLambdaWrapper(0, splashActivity, new DismissCallback(splashActivity, 0), 4).invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
