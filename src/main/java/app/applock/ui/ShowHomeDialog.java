package app.applock.ui;

import android.util.TypedValue;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;

import com.appyhigh.applock.ui.home.HomeActivity;

import app.coroutines.Continuation;
import app.intrinsics.CoroutineState;
import app.jobs.CoroutineScope;
import app.lang.Unit;
import app.results.ResultChecks;
import app.sheet.SheetCallback;
import app.sheet.SheetDialog;
import app.suspending.SuspendLambda;
import app.ui.lambda.Lambda2;

/**
 * Builds and shows the home sheet. Its Compose content comes from DialogContentLambda mode 1.
 */
public final class ShowHomeDialog extends SuspendLambda implements Lambda2 {
    public final HomeActivity activity;

    public ShowHomeDialog(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        HomeActivity activity = this.activity;
        return new ShowHomeDialog(activity, continuation);
    }

    @Override
    public final Object invoke(Object o, Object continuation) {
        ShowHomeDialog showDialog = (ShowHomeDialog) create((CoroutineScope) o, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        showDialog.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineState coroutineSabitat = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(p1);

        int s = HomeActivity.stable;

        HomeActivity HomeActivity = activity;
        // Throws at once if the activity is null.
        HomeActivity.getClass();

        // Use the theme's dialog style when set, else the built-in fallback style
        TypedValue tv = new TypedValue();
        boolean b = HomeActivity.getTheme().resolveAttribute(2130968747, tv, true);
        int i = b ? tv.resourceId : 2132017743;

        SheetDialog dialog = new SheetDialog(HomeActivity, i);

        // The sheet can be cancelled, including by a touch outside it.
        dialog.cancelable = true;
        dialog.canceledOnTouchOutside = true;

        // The callback is bound to this dialog and stored on it before any content is set.
        SheetCallback sheetCallback = new SheetCallback(dialog);
        dialog.sheetCallback = sheetCallback;

        dialog.getDelegate().requestWindowFeature(1);

        dialog.edgeToEdgeEnabled = dialog.getContext()
                .getTheme()
                .obtainStyledAttributes(new int[] {2130969050})
                .getBoolean(0, false);

        dialog.edgeToEdgeEnabled = dialog.getContext()
                .getTheme()
                .obtainStyledAttributes(new int[] {2130969050})
                .getBoolean(0, false);

        ComposeView composeView = new ComposeView(HomeActivity);

        DialogContentLambda dialogContent = new DialogContentLambda(HomeActivity, dialog, 1);
        // Mode 1 wraps the mode 0 body in AppTheme, so the content is themed.
        composeView.setContent(new ComposableLambdaImpl(1906969335, dialogContent, true));

        // Content is attached before show, so the sheet is filled when it first appears.
        dialog.setContentView(composeView);
        dialog.show();

        return Unit.INSTANCE;
    }
}
