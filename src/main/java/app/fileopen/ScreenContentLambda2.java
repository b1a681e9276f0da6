package app.fileopen;

import app.applock.ads.AppIcon;
import app.applock.ads.ChangeIconLambda;
import app.applock.ads.IconSettingsContent;
import app.applock.ui.AdViewModel;
import app.applock.ui.HomeContentLambda;
import app.coroutine.FileEntry;
import app.files.ActivityCallback;
import app.files.AppScreensKt;
import app.files.FileScreenKt;
import app.lock.compose.LockActionLambda;
import app.lock.compose.LockEventLambda;
import app.lock.compose.LockViewModel;
import app.navigation.NavBarLambda;
import app.ui.lambda.ActionLambda;
import app.ui.lambda.Lambda2;

import android.app.Activity;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import com.appyhigh.applock.ui.changeIcon.ChangeIconActivity;
import com.appyhigh.applock.ui.home.HomeActivity;
import com.appyhigh.applock.ui.lock.LockActivity;
import com.module.vault.activities.FileOpenActivity;

import heap.CoroutineScopeRef;

import java.io.File;

import app.lang.Unit;

/**
 * Composable content shared by several screens; {@code kind} selects which screen is drawn
 * and the three captured values are interpreted accordingly.
 */
public final class ScreenContentLambda2 implements Lambda2 {
    /**
     * Selects the branch in invoke: 0 file content, 1 opened file, 2 themed content, 3 change-icon
     * scaffold, 4 home scaffold; any other value draws the lock screen.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind comes last. Each captured value is cast inside invoke according to kind, so a wrong
     * type fails there with ClassCastException, not here.
     */
    public ScreenContentLambda2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // app.ui.lambda.Lambda2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // The body is skipped only when the flags in obj2, masked with 11, equal 2 and
                    // the composer reports it may skip; otherwise the content is drawn. Every
                    // branch repeats this check.
                    if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        File file = (File) first;
                        String name = (String) second;
                        FileScreenKt.FileContent(520, (FileEntry) third, composer, file, name);
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        File file = (File) first;
                        // A null file draws nothing. A null name draws nothing but still reaches
                        // the F call, so every L call in this branch is followed by F.
                        if (file != null) {
                            composer.L(-1693837290);
                            String name = (String) second;
                            if (name != null) {
                                FileOpenActivity activity = (FileOpenActivity) third;
                                // The file entry is read from the activity on every run, so the
                                // screen uses the activity's current value rather than one
                                // captured earlier.
                                activity.OpenedFileScreen(4168, (FileEntry) activity.fileEntry.getValue(), composer, file, name);
                            }
                            composer.F();
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Activity activity = (Activity) second;
                        ActivityCallback callback = new ActivityCallback(activity, 1);
                        // The string is read from the MutableState during composition, so a later
                        // change to that state makes this content recompose.
                        String value = (String) ((MutableState) third).getValue();
                        AppScreensKt.ThemedContent(0, 0, 2, callback, (ColorScheme) first, composer, value);
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ChangeIconActivity activity = (ChangeIconActivity) first;
                        ComposableLambdaImpl topBar = ComposableLambdaKt.c(158189086, new ChangeIconLambda(activity, 1), composer);
                        AppIcon icon = (AppIcon) second;
                        ActionLambda action = (ActionLambda) third;
                        ScaffoldKt.a(null, topBar, null, null, null, 0, 0L, 0L, null,
                                ComposableLambdaKt.c(-1603246743, new IconSettingsContent(icon, action), composer), composer, 805306416,
                                509);
                    }
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Remembered coroutine scope tied to this composition
                        Object remembered = composer.rememberedValue();
                        // Only the first composition creates and stores the canceller; later runs
                        // find it stored and reuse the same scope.
                        if (remembered == Composer.Companion.a) {
                            CoroutineScopeRef created = EffectsKt.g(composer);
                            CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(created);
                            composer.updateRememberedValue(canceller);
                            remembered = canceller;
                        }
                        CoroutineScopeRef scope = ((CompositionScopedCoroutineScopeCanceller) remembered).b;
                        // One controller is handed to both the bottom bar and the home content, so
                        // both act on the same navigation.
                        NavHostController controller = NavHostControllerKt.b(new Navigator[0], composer);
                        ColorScheme scheme = MaterialTheme.a(composer);
                        ComposableLambdaImpl bottomBar = ComposableLambdaKt.c(544926549, new NavBarLambda(controller, 1), composer);
                        MutableState state = (MutableState) third;
                        HomeActivity activity = (HomeActivity) first;
                        AdViewModel viewModel = (AdViewModel) second;
                        ScaffoldKt.a(null, null, bottomBar, null, null, 0, 0L, 0L, null,
                                ComposableLambdaKt.c(-834059957,
                                new HomeContentLambda(activity, scope, controller, viewModel, scheme, state), composer), composer, 805306752,
                                507);
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        int stable = LockActivity.stable;
                        // Any kind outside 0 to 4 lands here, so first must be a LockActivity,
                        // second an AndroidImageBitmap and third a CharSequence.
                        LockActivity activity = (LockActivity) first;
                        LockViewModel value = (LockViewModel) activity.viewModel.getValue();
                        LockActionLambda action = new LockActionLambda(activity, 1);
                        LockEventLambda event = new LockEventLambda(activity, 1);
                        activity.LockScreen(value, (AndroidImageBitmap) second, (CharSequence) third, action, event, composer, 262728);
                    }
                    return unit;
                }
        }
    }
}
