/*
 * A Compose function object for the lock screen's outer layer. When run, it either skips, because
 * the changed flags report nothing new and the composer allows skipping, or it emits a full-screen
 * ComposeInterop.Surface padded for the system bars. The Surface's background comes from the
 * current MaterialTheme colour scheme. Its content is a remembered composable lambda wrapping a
 * new LockScreenInnerLambda, which calls LockScreenContent with the ten stored values. The three
 * MutableState values are passed by reference, so the lock screen reads and writes the same state
 * objects as this object's creator.
 */
package app.lock.compose;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap;

import com.appyhigh.applock.ui.lock.LockActivity;

import app.numpad.ComposeInterop;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the lock screen. It places LockScreenInnerLambda inside a call on SurfaceKt,
 * padded for the system bars, and forwards all ten constructor values.
 */
public final class LockScreenSurface implements Function2 {
    public final LockActivity activity;
    public final Context context;
    /**
     * Held as the Android bitmap class, which the inner lambda accepts as its ImageBitmap
     * parameter.
     */
    public final AndroidImageBitmap appIcon;
    public final MutableState patternSetState;
    public final CharSequence appName;
    public final MutableState lockTypeState;
    public final LockActivityHandler requestFingerprint;
    public final LockStateCallback onUnlock;
    public final MutableState inputText;
    public final LockViewModel viewModel;

    /**
     * The parameter order differs from the field order. Three parameters share the MutableState
     * type, so a swapped argument still compiles and silently binds the wrong state.
     */
    public LockScreenSurface(MutableState lockTypeState, LockActivity activity, AndroidImageBitmap appIcon, CharSequence appName, MutableState patternSetState, LockViewModel viewModel, LockActivityHandler requestFingerprint, Context context, MutableState inputText, LockStateCallback onUnlock) {
        // Values are stored as given, with no null checks, and reach LockScreenContent unchanged.
        this.lockTypeState = lockTypeState;
        this.activity = activity;
        this.appIcon = appIcon;
        this.appName = appName;
        this.patternSetState = patternSetState;
        this.viewModel = viewModel;
        this.requestFingerprint = requestFingerprint;
        this.context = context;
        this.inputText = inputText;
        this.onUnlock = onUnlock;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Compose passes the composer and the flags as Objects through Function2; an argument of
        // the wrong type fails at these casts.
        Composer composer = (Composer) composerArg;
        // Masked flags equal to 2 with skipping allowed mean no input changed, so the existing
        // output is reused.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The inner lambda takes the same ten values in constructor order. Keep both lists
            // aligned when adding or removing one.
            ComposeInterop.Surface(WindowInsetsPadding_androidKt.systemBarsPadding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f)), ComposeInterop.background(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), (Function2) ComposableLambdaKt.rememberComposableLambda(-148869605, true, new LockScreenInnerLambda(this.lockTypeState, this.activity, this.appIcon, this.appName, this.patternSetState, this.viewModel, this.requestFingerprint, this.context, this.inputText, this.onUnlock), composer, 54), composer, 0);
        }
        // The screen goes out through the composer; Unit is returned only because Function2 must
        // return an object.
        return Unit.INSTANCE;
    }
}
