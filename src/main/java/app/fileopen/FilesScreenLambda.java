/*
 * Builds the Compose content for the files screen from two instances of one class. The kind 1
 * instance applies the app theme from the view model's theme state. As the theme's content, it
 * remembers a kind 0 instance that carries the same label and activity. That kind 0 instance calls
 * FilesScreen with the label and the activity's view model.
 */
package app.fileopen;

import app.files.AppScreensKt;
import app.util.ThemeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.module.vault.activities.FilesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of the files screen: kind 1 wraps the screen in the app theme, kind 0 draws the screen itself.
 */
public final class FilesScreenLambda implements Function2 {
    /**
     * Fixed by the constructor used: (label, activity) gives 0 and (activity, label) gives 1, so
     * argument order alone picks the behaviour.
     */
    public final int kind;

    public final String label;
    public final FilesActivity activity;

    public FilesScreenLambda(String label, FilesActivity activity) {
        this.kind = 0;
        this.label = label;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        FilesActivity filesActivity = this.activity;
        String label = this.label;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                // Skips only when the changed flags masked with 11 equal 2 and the composer allows
                // skipping. The themed branch uses the same test.
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The view model is read from the activity's holder each time this branch
                    // draws, not captured at construction.
                    AppScreensKt.FilesScreen(label, filesActivity.viewModel.getValue(), composer, 64);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // collectAsState turns themeState into composition state, so a theme change
                    // recomposes this lambda and passes the new int to AppTheme.
                    ThemeUtils.AppTheme(false, false, SnapshotStateKt.collectAsState(filesActivity.viewModel.getValue().themeState, null, composer2, 8, 1).getValue().intValue(), (Function2) ComposableLambdaKt.rememberComposableLambda(1534563741, true, new FilesScreenLambda(label, filesActivity), composer2, 54), composer2, 3072, 3);
                }
                return Unit.INSTANCE;
        }
    }

    public FilesScreenLambda(FilesActivity activity, String label) {
        this.kind = 1;
        this.activity = activity;
        this.label = label;
    }
}
