/*
 * Coroutine body that builds a bottom-sheet dialog on the given activity and shows it, with its
 * content drawn by Compose. It picks the sheet theme, lets back and outside touches cancel the
 * sheet, removes the title, and installs a ComposeView holding a mode-1 DialogContentLambda before
 * showing the dialog. Nothing suspends, so all of this happens within one call of invoke.
 */
package app.applock.ui;

import android.util.TypedValue;
import android.view.Window;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.appyhigh.applock.R;
import com.appyhigh.applock.ui.home.HomeActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowHomeDialog extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public ShowHomeDialog(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // The scope is not stored, because the body only needs the activity.
        return new ShowHomeDialog(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowHomeDialog showDialog = (ShowHomeDialog) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        showDialog.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        HomeActivity homeActivity = activity;
        // Dereferencing the activity makes a null activity fail here with NullPointerException,
        // before any dialog is built.
        homeActivity.getClass();

        // Use the theme's dialog style when set, else the built-in fallback style
        TypedValue typedValue = new TypedValue();
        // aapt keeps attributes at type 1, so the attribute is taken by name, not by number.
        boolean hasSheetTheme = homeActivity.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, typedValue, true);
        // resolveRefs is true, so resourceId is the final style that the attribute points to.
        int themeId = hasSheetTheme ? typedValue.resourceId : R.style.Theme_Design_Light_BottomSheetDialog;

        BottomSheetDialog dialog = new BottomSheetDialog(homeActivity, themeId);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // The sheet's callback and its edge-to-edge flag are set by BottomSheetDialog's own
        // constructor.
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        // Built on the activity context rather than on the dialog's context.
        ComposeView composeView = new ComposeView(homeActivity);

        DialogContentLambda dialogContent = new DialogContentLambda(homeActivity, dialog, 1);
        // Mode 1 makes the outer DialogContentLambda wrap the body in the app theme.
        composeView.setContent((Function2) new ComposableLambdaImpl(1906969335, true, dialogContent));

        // The content must be set before show so that the sheet opens with it in place.
        dialog.setContentView(composeView);
        dialog.show();

        return Unit.INSTANCE;
    }
}
