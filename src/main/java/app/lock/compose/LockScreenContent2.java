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
public final class LockScreenContent2 implements Function2 {
    public final LockActivity activity;
    public final Context context;
    public final AndroidImageBitmap image;
    public final MutableState inputState;
    public final CharSequence message;
    public final MutableState pinState;
    public final LockActivityHandler onDone;
    public final LockStateCallback prefs;
    public final MutableState errorState;
    public final LockViewModel viewModel;

    /**
     * The parameter order differs from the field order. Three parameters share the MutableState
     * type, so a swapped argument still compiles and silently binds the wrong state.
     */
    public LockScreenContent2(MutableState pinState, LockActivity activity, AndroidImageBitmap image, CharSequence message, MutableState inputState, LockViewModel viewModel, LockActivityHandler onDone, Context context, MutableState errorState, LockStateCallback prefs) {
        this.pinState = pinState;
        this.activity = activity;
        this.image = image;
        this.message = message;
        this.inputState = inputState;
        this.viewModel = viewModel;
        this.onDone = onDone;
        this.context = context;
        this.errorState = errorState;
        this.prefs = prefs;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Masked flags equal to 2 with skipping allowed mean no input changed, so the existing
        // output is reused.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The inner lambda takes the same ten values in constructor order. Keep both lists
            // aligned when adding or removing one.
            ComposeInterop.Surface(WindowInsetsPadding_androidKt.systemBarsPadding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f)), ComposeInterop.background(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), (Function2) ComposableLambdaKt.rememberComposableLambda(-148869605, true, new LockScreenInnerLambda(this.pinState, this.activity, this.image, this.message, this.inputState, this.viewModel, this.onDone, this.context, this.errorState, this.prefs), composer, 54), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
