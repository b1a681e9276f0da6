/*
 * Composable body for choosing an unlock PIN, with two modes. A mode other than 0 only places a
 * mode-0 copy of itself inside AppTheme, passing on the same bitmap, view model and activity. Mode
 * 0 keeps a remembered first-PIN state. While that state is still blank it shows the set screen;
 * otherwise it shows the confirm screen with the stored PIN.
 */
package app.lock.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.AndroidImageBitmap;

import com.appyhigh.applock.ui.lock.SetPinActivity;

import app.applock.ui.StateUpdater;
import app.settings.SettingsActionLambda;
import app.util.ThemeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PinSetupLambda implements Function2 {
    public final AndroidImageBitmap bitmap;
    /**
     * 0 selects the PIN screens themselves; every other value selects the themed wrapper.
     */
    public final int mode;
    public final SetPinActivity activity;
    public final LockViewModel viewModel;

    public PinSetupLambda(AndroidImageBitmap bitmap, LockViewModel viewModel, SetPinActivity activity, int mode) {
        this.mode = mode;
        this.bitmap = bitmap;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(205076882);
                    Object stored = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The Empty sentinel appears only on this group's first composition, so one
                    // state object is created and reused for the life of the composition.
                    if (stored == empty) {
                        stored = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(stored);
                    }
                    MutableState firstPin = (MutableState) stored;
                    composer.endReplaceGroup();
                    // For example, with length 0 the set screen appears with a remembered
                    // StateUpdater on this state; once the state holds a four-digit PIN, the next
                    // recomposition shows the confirm screen with it.
                    if (((CharSequence) firstPin.getValue()).length() == 0) {
                        composer.startReplaceGroup(2062499469);
                        composer.startReplaceGroup(205081632);
                        Object storedCallback = composer.rememberedValue();
                        if (storedCallback == empty) {
                            storedCallback = new StateUpdater(firstPin, 4);
                            composer.updateRememberedValue(storedCallback);
                        }
                        Function1 onPinChange = (Function1) storedCallback;
                        composer.endReplaceGroup();
                        PinSetupScreen.show(this.bitmap, "Set Unlock PIN", "", onPinChange, composer, 3512);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(2062674960);
                        // Confirmation is handed to a SettingsActionLambda built on the view model
                        // and activity, rather than to the remembered updater.
                        PinSetupScreen.show(this.bitmap, "Confirm Unlock PIN", (String) firstPin.getValue(), new SettingsActionLambda(this.viewModel, this.activity, 6), composer, 56);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // The theme wrapper is skipped as a whole when its changed flags show nothing new
                // and the composer can skip.
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
                    ThemeUtils.AppTheme(false, false, 0, (Function2) ComposableLambdaKt.rememberComposableLambda(-185945517, true, new PinSetupLambda(this.bitmap, this.viewModel, this.activity, 0), composer, 54), composer, 3072, 7);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
