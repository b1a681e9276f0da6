/*
 * A Java Function2 used as the Surface's content lambda. When it runs, it calls PatternSetupBody
 * with the five values it holds, in the order PatternSetupSurface passed them. It keeps no state
 * of its own: invalidText is the object the screen remembered, so a write through it is seen by
 * every holder.
 */
package app.lock.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.AndroidImageBitmap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Content of PatternSetupSurface's Surface: the set / confirm pattern body, PatternSetupBody. */
public final class PatternSetupSurfaceInnerLambda implements Function2 {
    public final AndroidImageBitmap image;
    public final String title;
    public final MutableState invalidText;
    public final List firstPattern;
    public final Function1 onAction;

    public PatternSetupSurfaceInnerLambda(AndroidImageBitmap image, String title, MutableState invalidText, List firstPattern, Function1 onAction) {
        this.image = image;
        this.title = title;
        this.invalidText = invalidText;
        this.firstPattern = firstPattern;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // This is the same skip test as PatternSetupSurface's. For example, changed 6 masks to 2
        // and may skip, while 0 or any odd value always runs the body.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // PatternSetupBody's Kotlin parameters are non-null, so a null image, title or state
            // is rejected when it is called here.
            PatternSetupBodyKt.PatternSetupBody(this.image, this.title, this.invalidText, this.firstPattern, this.onAction, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
