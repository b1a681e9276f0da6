/*
 * Supplies the Compose content of a bottom-sheet dialog in two layers chosen by mode. Mode 0 draws
 * the body by calling activity.dialogContent with the dialog's lifecycle, an exit action and a
 * dismiss callback. Any other mode wraps a new mode-0 instance in a remembered lambda and passes
 * it to ThemeUtils.Companion.AppTheme, so the body is drawn inside the app theme. ShowHomeDialog
 * installs the outer layer.
 */
package app.applock.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.appyhigh.applock.ui.home.HomeActivity;

import app.files.DismissCallback;
import kotlin.Unit;
import app.numpad.UiClickAction;
import app.util.ThemeUtils;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final int mode;
    public final HomeActivity activity;
    public final BottomSheetDialog dialog;

    public DialogContentLambda(HomeActivity activity, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Unit unit = Unit.INSTANCE;
        BottomSheetDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) value;
                // Skips the body when the changed bits masked with 11 equal 2 and the composer
                // allows skipping. This is the usual Compose test for unchanged input, and the
                // previous output stays.
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Lifecycle lifecycle = dialog.getLifecycle();
                    UiClickAction onExit = new UiClickAction(4, dialog,  this.activity);
                    DismissCallback onDismiss = new DismissCallback(dialog, 6);
                    activity.dialogContent(lifecycle, onExit, onDismiss, composer, 4104);
                }
                return unit;
            default:
                Composer composer2 = (Composer) value;
                if ((((Number) changed).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    boolean defaultFlag = false;
                    int defaultMode = 0;
                    // The mode here must stay 0. A non-zero mode would wrap the theme inside
                    // itself again instead of reaching the body.
                    DialogContentLambda contentLambda = new DialogContentLambda(this.activity, dialog, 0);
                    // Remembering keeps one wrapper across recompositions rather than allocating a
                    // new lambda each time.
                    ComposableLambda contentWrapper = ComposableLambdaKt.rememberComposableLambda(-807072700, true, contentLambda, composer2, 54);
                    ThemeUtils.Companion.AppTheme(defaultFlag, defaultFlag, defaultMode, (Function2) contentWrapper, composer2, 3072, 7);
                }
                return unit;
        }
    }
}
