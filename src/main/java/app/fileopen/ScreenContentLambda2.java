/*
 * Draws one of six pieces of Compose content from a single Function2 class. The kind fixed at
 * construction picks the branch in invoke, and each branch casts the three untyped captured values
 * to what it needs. Every branch first decides whether to skip. It then either calls a content
 * function directly (file content, opened file, vault top bar, lock screen) or builds nested
 * remembered lambdas and passes them to a scaffold (change icon, home). Values in the wrong slot
 * or of the wrong type fail with ClassCastException only when the lambda is invoked.
 */
package app.fileopen;

import app.applock.ads.AppIcon;
import app.applock.ads.ChangeIconLambda;
import app.applock.ads.IconSettingsContent;
import app.applock.ui.AppListViewModel;
import app.applock.ui.HomeContentLambda;
import app.coroutine.VaultViewModel;
import app.files.ActivityCallback;
import app.files.AppScreensKt;
import app.files.FileScreenKt;
import app.lock.compose.LockActivityHandler;
import app.lock.compose.LockStateCallback;
import app.lock.compose.LockViewModel;
import app.navigation.NavBarLambda;
import app.ui.ComposeJava;
import app.applock.ads.JavaComposeCallsKt;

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

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import kotlin.Unit;

/**
 * Composable content shared by several screens; {@code kind} selects which screen is drawn
 * and the three captured values are interpreted accordingly.
 */
public final class ScreenContentLambda2 implements Function2 {
    /**
     * Selects the branch in invoke: 0 file content, 1 opened file, 2 vault top bar, 3 change-icon
     * scaffold, 4 home scaffold; any other value draws the lock screen.
     */
    public final int kind;
    /**
     * Each kind gives these slots a meaning, in order. Kind 0: file, name, view model. Kind 1:
     * file, name, FileOpenActivity. Kind 2: colour scheme, activity, title state. Kind 3:
     * ChangeIconActivity, icon, action. Kind 4: HomeActivity, view model, state. Other kinds:
     * LockActivity, bitmap, text.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Takes kind last and validates nothing, so callers must put each value in the slot its kind
     * reads.
     */
    public ScreenContentLambda2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        // Every branch returns this one Unit instance, the result of a Kotlin function that yields
        // nothing.
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    // The body is skipped only when the flags in changed, masked with 11, equal 2 and
                    // the composer reports it may skip; otherwise the content is drawn. Every
                    // branch repeats this check.
                    if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        File file = (File) first;
                        String name = (String) second;
                        // Here the third slot is the VaultViewModel itself. In kind 1 it holds the
                        // activity instead, and the view model is read from that activity.
                        FileScreenKt.FileContent(520, (VaultViewModel) third, composer, file, name);
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        File file = (File) first;
                        // A null file draws nothing. A null name draws nothing but still reaches
                        // endReplaceGroup, so every startReplaceGroup in this branch is followed by
                        // endReplaceGroup.
                        if (file != null) {
                            composer.startReplaceGroup(-1693837290);
                            String name = (String) second;
                            if (name != null) {
                                // The view model comes from the activity's viewModel holder at
                                // draw time, together with the non-null file and name.
                                FileOpenActivity activity = (FileOpenActivity) third;
                                activity.OpenedFileScreen(4168, activity.viewModel.getValue(), composer, file, name);
                            }
                            composer.endReplaceGroup();
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Activity activity = (Activity) second;
                        // A new ActivityCallback of kind 1 wraps the activity on each draw and is
                        // handed to VaultTopBar.
                        ActivityCallback callback = new ActivityCallback(activity, 1);
                        // Reading the MutableState value during composition makes this lambda
                        // recompose when the title changes.
                        String title = (String) ((MutableState) third).getValue();
                        AppScreensKt.VaultTopBar(0, 0, 2, callback, (ColorScheme) first, composer, title);
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ChangeIconActivity activity = (ChangeIconActivity) first;
                        // Both the top bar and the settings content are wrapped with
                        // rememberComposableLambda before TopBarScaffold receives them.
                        ComposableLambdaImpl topBar = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(158189086, true, new ChangeIconLambda(activity, 1), composer, 54);
                        AppIcon icon = (AppIcon) second;
                        Function1 action = (Function1) third;
                        JavaComposeCallsKt.TopBarScaffold((Function2) topBar,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(-1603246743, true, new IconSettingsContent(icon, action), composer, 54), composer, 54);
                    }
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Remembered coroutine scope tied to this composition
                        Object remembered = composer.rememberedValue();
                        // On first composition the slot holds the empty marker, so a scope is
                        // created and stored inside a canceller. Later recompositions find the
                        // canceller and reuse its scope, and the canceller cancels that scope when
                        // it leaves the composition.
                        if (remembered == Composer.Companion.getEmpty()) {
                            CoroutineScope created = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                            CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(created);
                            composer.updateRememberedValue(canceller);
                            remembered = canceller;
                        }
                        CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) remembered).getCoroutineScope();
                        // The controller is created once here and shared by the bottom bar and the
                        // home content, so both work on the same back stack.
                        NavHostController controller = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 8);
                        // The colour scheme is read from MaterialTheme at this level and passed
                        // down to the home content.
                        ColorScheme scheme = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable);
                        ComposableLambdaImpl bottomBar = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(544926549, true, new NavBarLambda(controller, 1), composer, 54);
                        MutableState state = (MutableState) third;
                        HomeActivity activity = (HomeActivity) first;
                        AppListViewModel viewModel = (AppListViewModel) second;
                        // The first argument is null. The scaffold receives the bottom bar and the
                        // home content lambda, which also captures the scope, controller, view
                        // model, scheme and state.
                        ComposeJava.scaffold(null, (Function2) bottomBar,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(-834059957, true,
                                new HomeContentLambda(activity, scope, controller, viewModel, scheme, state), composer, 54), composer, 0);
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        LockActivity activity = (LockActivity) first;
                        // The view model is fetched from the activity before drawing, and both the
                        // handler and the state callback are built with kind 1 around that same
                        // activity.
                        LockViewModel viewModel = activity.viewModel.getValue();
                        LockActivityHandler action = new LockActivityHandler(activity, 1);
                        LockStateCallback event = new LockStateCallback(activity, 1);
                        // The second and third slots become the lock screen's bitmap and text.
                        activity.LockScreen(viewModel, (AndroidImageBitmap) second, (CharSequence) third, action, event, composer, 262728);
                    }
                    return unit;
                }
        }
    }
}
