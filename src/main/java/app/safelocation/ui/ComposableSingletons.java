/*
 * Builds, once per class load, one shared ComposableLambdaImpl wrapper for each fixed piece of the
 * safe location screen: titles, icons, labels, a badge and premium prompts. Each wrapper has its
 * own integer key and a tracked flag of false. It wraps a singleton body, one variant of
 * SafeLocationTextLambda, or an inline lambda over a ButtonLabelContent label. Callers pass these
 * fields wherever a composable Function2 or Function3 is expected, as SafeLocationIconLambda does
 * with backIconLambda.
 */
package app.safelocation.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Abstract and holds only static members, so no instance is needed to use it.
 */
public abstract class ComposableSingletons {

    public static final ComposableLambdaImpl safeLocationsTitleLambda;
    public static final ComposableLambdaImpl backIconLambda;
    public static final ComposableLambdaImpl helpIconLambda;
    public static final ComposableLambdaImpl addIconLambda;
    public static final ComposableLambdaImpl disabledLabelLambda;
    public static final ComposableLambdaImpl unlimitedLocationsLabelLambda;
    public static final ComposableLambdaImpl emptyContentLambda;
    public static final ComposableLambdaImpl fallbackDismissLabelLambda;
    public static final ComposableLambdaImpl safeLocationsTitleStyledLambda;
    public static final ComposableLambdaImpl createLabelLambda;
    public static final ComposableLambdaImpl newSafeLocationTitleLambda;
    public static final ComposableLambdaImpl nameLabelLambda;
    public static final ComposableLambdaImpl dismissLabelLambda;
    public static final ComposableLambdaImpl proBadgeLambda;
    public static final ComposableLambdaImpl premiumMessageLambda;

    static {
        // Variant 0 gives the plain "Safe Locations" title; safeLocationsTitleStyledLambda below
        // uses variant 4 for the same words in titleMedium.
        safeLocationsTitleLambda = new ComposableLambdaImpl(606968056, false, SafeLocationTextLambda.safeLocationsTitle);
        backIconLambda = new ComposableLambdaImpl(-47182313, false, BackIconLambda.INSTANCE);
        helpIconLambda = new ComposableLambdaImpl(1780864294, false, HelpIconLambda.INSTANCE);
        addIconLambda = new ComposableLambdaImpl(-1425950824, false, AddIconLambda.INSTANCE);
        disabledLabelLambda = new ComposableLambdaImpl(-2012453340, false, DisabledLabelLambda.INSTANCE);
        unlimitedLocationsLabelLambda = new ComposableLambdaImpl(-1072027583, false, UnlimitedLocationsLabelLambda.INSTANCE);
        // Variant 3 emits nothing, so this wrapper is an empty content slot.
        emptyContentLambda = new ComposableLambdaImpl(986578687, false, SafeLocationTextLambda.emptyContent);
        // This field, createLabelLambda and
        // dismissLabelLambda all wrap ButtonLabelContent labels.
        fallbackDismissLabelLambda = new ComposableLambdaImpl(199765480, false, (Function3<RowScope, Composer, Integer, Unit>) (row, composer, changed) -> { ButtonLabelContent.Companion.getFallbackDismissLabel().Content(row, composer, 0); return Unit.INSTANCE; });
        safeLocationsTitleStyledLambda = new ComposableLambdaImpl(4636503, false, SafeLocationTextLambda.safeLocationsTitleStyled);
        // These inline bodies ignore the changed argument and always pass 0, so they have no skip
        // check and render the label on every invocation.
        createLabelLambda = new ComposableLambdaImpl(-551783673, false, (Function3<RowScope, Composer, Integer, Unit>) (row, composer, changed) -> { ButtonLabelContent.Companion.getCreateLabel().Content(row, composer, 0); return Unit.INSTANCE; });
        // Variant 1, the "New Safe Location" heading.
        newSafeLocationTitleLambda = new ComposableLambdaImpl(-746912650, false, SafeLocationTextLambda.newSafeLocationTitle);
        // nameLabelLambda renders the "Name" label. premiumMessageLambda is the field
        // that wraps PremiumMessageLambda.
        nameLabelLambda = new ComposableLambdaImpl(-655719032, false, SafeLocationTextLambda.nameLabel);
        dismissLabelLambda = new ComposableLambdaImpl(-1303332826, false, (Function3<RowScope, Composer, Integer, Unit>) (row, composer, changed) -> { ButtonLabelContent.Companion.getDismissLabel().Content(row, composer, 0); return Unit.INSTANCE; });
        proBadgeLambda = new ComposableLambdaImpl(-1498461803, false, ProBadgeLambda.INSTANCE);
        premiumMessageLambda = new ComposableLambdaImpl(-1214476265, false, PremiumMessageLambda.INSTANCE);
    }
}
