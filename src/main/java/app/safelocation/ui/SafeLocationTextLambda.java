/*
 * One class covers five fixed text bodies of the safe location screen, chosen by variant and
 * shared through the static fields below. Variants 0, 1, 2 and 4 call ComposeJava.text with a
 * fixed string, while variant 3 draws nothing and serves as an empty slot. Every variant first
 * runs the usual skip test on the changed flags and the composer.
 */
package app.safelocation.ui;

import app.ui.ComposeJava;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SafeLocationTextLambda implements Function2 {

    /**
     * Variant 0: "Safe Locations" with a null style argument.
     */
    public static final SafeLocationTextLambda safeLocationsTitle;
    /**
     * Variant 1: "New Safe Location" in titleMedium.
     */
    public static final SafeLocationTextLambda newSafeLocationTitle;
    /**
     * Variant 2: "Name" with a null style argument.
     */
    public static final SafeLocationTextLambda nameLabel;
    /**
     * Variant 3: emits nothing.
     */
    public static final SafeLocationTextLambda emptyContent;
    /**
     * Variant 4: "Safe Locations" in titleMedium, reached through the default branch.
     */
    public static final SafeLocationTextLambda safeLocationsTitleStyled;

    static {
        safeLocationsTitle = new SafeLocationTextLambda(0);
        newSafeLocationTitle = new SafeLocationTextLambda(1);
        nameLabel = new SafeLocationTextLambda(2);
        emptyContent = new SafeLocationTextLambda(3);
        safeLocationsTitleStyled = new SafeLocationTextLambda(4);
    }

    public final int variant;

    /**
     * Public, so any int may be passed, and values outside 0 to 4 behave like 4.
     */
    public SafeLocationTextLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // Variants 1 and 4 differ from 0 and 2 by an extra argument read from
        // MaterialTheme.getTypography(composer). The default branch covers 4 and
        // any unknown variant.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeJava.text("Safe Locations", null, composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The typography comes from the composer's current MaterialTheme, so the style
                    // follows whatever theme wraps this text.
                    ComposeJava.text("New Safe Location", MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleMedium(), composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeJava.text("Name", null, composer, 6);
                }
                return Unit.INSTANCE;
            }
            // Variant 3 never emits anything; the changed test only decides whether composer.skipToGroupEnd()
            // is called.
            case 3:
                if ((((Number) changed).intValue() & 11) == 2 && ((Composer) composerObject).getSkipping()) {
                    ((Composer) composerObject).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same words as variant 0, but with the theme's titleMedium style instead of
                    // null.
                    ComposeJava.text("Safe Locations", MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleMedium(), composer, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
