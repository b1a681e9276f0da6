package app.lock.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.AndroidImageBitmap;

import com.appyhigh.applock.ui.lock.SetPatternActivity;

import java.util.List;

import app.applock.ui.StateUpdater;
import app.settings.SettingsActionLambda;
import app.setup.SetupViewModel;
import app.theme.AppTheme;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-mode composable. Mode 0 draws the set-then-confirm pattern flow. Any other mode wraps a new
 * mode-0 instance in AppTheme, passing the same bitmap, view model and activity.
 */
public final class PatternSetupContent implements Function2 {
    public final AndroidImageBitmap bitmap;
    public final int mode;
    public final SetPatternActivity activity;
    public final SetupViewModel viewModel;

    public PatternSetupContent(AndroidImageBitmap bitmap, SetupViewModel viewModel, SetPatternActivity activity, int mode) {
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
                    composer.L(261815625);
                    // The drawn pattern is remembered across recompositions. It starts as an empty
                    // list, created only when the slot still holds the Empty marker on the first
                    // composition.
                    Object stored = composer.rememberedValue();
                    Composer$Companion$Empty$1 empty = Composer.Companion.a;
                    if (stored == empty) {
                        stored = SnapshotStateKt.g(EmptyList.INSTANCE);
                        composer.updateRememberedValue(stored);
                    }
                    MutableState pattern = (MutableState) stored;
                    composer.F();
                    // An empty pattern means the first drawing is still pending. The Set screen
                    // gets a callback over the remembered state. Once non-empty, the Confirm
                    // screen shows the stored pattern and actions go to SettingsActionLambda.
                    if (((List) pattern.getValue()).isEmpty()) {
                        composer.L(-473544195);
                        // On this branch the list is always empty, so the Set screen starts with
                        // no pattern.
                        List list = (List) pattern.getValue();
                        composer.L(261821786);
                        Object storedCallback = composer.rememberedValue();
                        if (storedCallback == empty) {
                            // The callback is remembered as well, so every recomposition passes
                            // the same instance.
                            storedCallback = new StateUpdater(pattern, 3);
                            composer.updateRememberedValue(storedCallback);
                        }
                        Function1 onPatternChange = (Function1) storedCallback;
                        composer.F();
                        ImageListContent.show(this.bitmap, "Set Unlock Pattern", list, onPatternChange, composer, 3640);
                        composer.F();
                    } else {
                        composer.L(-473330078);
                        ImageListContent.show(this.bitmap, "Confirm Unlock Pattern", (List) pattern.getValue(), new SettingsActionLambda(this.viewModel, this.activity, 5), composer, 568);
                        composer.F();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
                    // Only mode 0 is built here, so the themed branch always nests the pattern
                    // flow and never nests itself.
                    AppTheme.show(false, false, 0, ComposableLambdaKt.c(-1227893261, new PatternSetupContent(this.bitmap, this.viewModel, this.activity, 0), composer), composer, 3072, 7);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
