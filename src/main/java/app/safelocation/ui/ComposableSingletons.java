package app.safelocation.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one ComposableLambdaImpl per static content lambda, so each is built only once. Every key
 * must stay distinct, because Compose uses it to tell the lambdas' groups apart.
 */
public abstract class ComposableSingletons {

    public static final ComposableLambdaImpl safeLocationsTitleLambda;
    public static final ComposableLambdaImpl backIconLambda;
    public static final ComposableLambdaImpl helpIconLambda;
    public static final ComposableLambdaImpl addIconLambda;
    public static final ComposableLambdaImpl disabledLabelLambda;
    public static final ComposableLambdaImpl unlimitedLocationsLabelLambda;
    public static final ComposableLambdaImpl emptyContentLambda;
    public static final ComposableLambdaImpl premiumTitleLambda;
    public static final ComposableLambdaImpl premiumTitleStyledLambda;
    public static final ComposableLambdaImpl premiumLabelLambda;
    public static final ComposableLambdaImpl premiumLabelStyledLambda;
    public static final ComposableLambdaImpl premiumMessageLambda;
    public static final ComposableLambdaImpl premiumBadgeLambda;
    public static final ComposableLambdaImpl proBadgeLambda;
    public static final ComposableLambdaImpl premiumMessageTextLambda;

    static {
        safeLocationsTitleLambda = new ComposableLambdaImpl(606968056, SafeLocationTextLambda.safeLocationsTitle, false);
        backIconLambda = new ComposableLambdaImpl(-47182313, BackIconLambda.INSTANCE, false);
        helpIconLambda = new ComposableLambdaImpl(1780864294, HelpIconLambda.INSTANCE, false);
        addIconLambda = new ComposableLambdaImpl(-1425950824, AddIconLambda.INSTANCE, false);
        disabledLabelLambda = new ComposableLambdaImpl(-2012453340, DisabledLabelLambda.INSTANCE, false);
        unlimitedLocationsLabelLambda = new ComposableLambdaImpl(-1072027583, UnlimitedLocationsLabelLambda.INSTANCE, false);
        emptyContentLambda = new ComposableLambdaImpl(986578687, SafeLocationTextLambda.emptyContent, false);
        // Field names do not follow the wrapped content. This field, premiumLabelLambda and
        // premiumBadgeLambda all wrap ButtonLabelContent labels.
        premiumTitleLambda = new ComposableLambdaImpl(199765480, ButtonLabelContent.fallbackDismissLabel, false);
        premiumTitleStyledLambda = new ComposableLambdaImpl(4636503, SafeLocationTextLambda.safeLocationsTitleStyled, false);
        premiumLabelLambda = new ComposableLambdaImpl(-551783673, ButtonLabelContent.createLabel, false);
        premiumLabelStyledLambda = new ComposableLambdaImpl(-746912650, SafeLocationTextLambda.newSafeLocationTitle, false);
        // premiumMessageLambda renders the "Name" label. premiumMessageTextLambda is the field
        // that wraps PremiumMessageLambda.
        premiumMessageLambda = new ComposableLambdaImpl(-655719032, SafeLocationTextLambda.nameLabel, false);
        premiumBadgeLambda = new ComposableLambdaImpl(-1303332826, ButtonLabelContent.dismissLabel, false);
        proBadgeLambda = new ComposableLambdaImpl(-1498461803, ProBadgeLambda.INSTANCE, false);
        premiumMessageTextLambda = new ComposableLambdaImpl(-1214476265, PremiumMessageLambda.INSTANCE, false);
    }
}
