/*
 * Composable body for choosing an unlock pattern, working in two modes. Any mode other than 0 is
 * the outer entry: it wraps a mode-0 copy that shares the same bitmap, view model and activity in
 * AppTheme. Mode 0 remembers a pattern state that starts as an empty list. While that list is
 * empty, the set screen is shown with a remembered StateUpdater on the state; once it holds a
 * pattern, the confirm screen gets that pattern and a SettingsActionLambda over the view model and
 * activity.
 */
package app.lock.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.AndroidImageBitmap;

import com.appyhigh.applock.ui.lock.SetPatternActivity;

import java.util.List;

import app.applock.ui.StateUpdater;
import app.settings.SettingsActionLambda;
import app.util.ThemeUtils;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PatternSetupContent implements Function2 {
    public final AndroidImageBitmap bitmap;
    /**
     * 0 draws the set or confirm screen; any other value only applies the theme around a mode-0
     * instance.
     */
    public final int mode;
    public final SetPatternActivity activity;
    public final LockViewModel viewModel;

    public PatternSetupContent(AndroidImageBitmap bitmap, LockViewModel viewModel, SetPatternActivity activity, int mode) {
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
                // When the changed flags under the mask read as unchanged and the composer allows
                // skipping, the whole body is skipped and the previous output is kept.
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(261815625);
                    Object stored = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // rememberedValue returns the Empty sentinel only on the first composition of
                    // this group, so the state is created once and then survives recompositions.
                    if (stored == empty) {
                        stored = SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(stored);
                    }
                    MutableState pattern = (MutableState) stored;
                    composer.endReplaceGroup();
                    // The state compares values structurally, so the branch flips only when the
                    // stored list really changes. For example, [] shows the set screen, and after
                    // the state holds a four-point list the next recomposition takes the confirm
                    // branch with that list.
                    if (((List) pattern.getValue()).isEmpty()) {
                        composer.startReplaceGroup(-473544195);
                        List list = (List) pattern.getValue();
                        composer.startReplaceGroup(261821786);
                        Object storedCallback = composer.rememberedValue();
                        if (storedCallback == empty) {
                            storedCallback = new StateUpdater(pattern, 3);
                            composer.updateRememberedValue(storedCallback);
                        }
                        Function1 onPatternChange = (Function1) storedCallback;
                        composer.endReplaceGroup();
                        PatternSetupScreen.show(this.bitmap, "Set Unlock Pattern", list, onPatternChange, composer, 3640);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-473330078);
                        PatternSetupScreen.show(this.bitmap, "Confirm Unlock Pattern", (List) pattern.getValue(), new SettingsActionLambda(this.viewModel, this.activity, 5), composer, 568);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
                    ThemeUtils.AppTheme(false, false, 0, (Function2) ComposableLambdaKt.rememberComposableLambda(-1227893261, true, new PatternSetupContent(this.bitmap, this.viewModel, this.activity, 0), composer, 54), composer, 3072, 7);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
