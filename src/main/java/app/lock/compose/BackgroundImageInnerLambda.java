package app.lock.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.AndroidImageBitmap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Content of BackgroundImageContent's Surface: the set / confirm pattern body, LockScreenContent3. */
public final class BackgroundImageInnerLambda implements Function2 {
    public final AndroidImageBitmap image;
    public final String title;
    public final MutableState state;
    public final List items;
    public final Function1 onAction;

    public BackgroundImageInnerLambda(AndroidImageBitmap image, String title, MutableState state, List items, Function1 onAction) {
        this.image = image;
        this.title = title;
        this.state = state;
        this.items = items;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LockScreenContent3Kt.LockScreenContent3(this.image, this.title, this.state, this.items, this.onAction, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
