/*
 * Static composable lambdas built once for confirmation buttons and the search field: yes and no
 * labels, plus a primary and an alternate search title and icon, each under its own fixed key.
 */
package app.applock.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenComposables {
    public static final ComposableLambdaImpl yesButtonLabel = new ComposableLambdaImpl(-1252841629, false, ButtonLabelContent.Companion.getYES_BUTTON());
    public static final ComposableLambdaImpl noButtonLabel = new ComposableLambdaImpl(957385370, false, ButtonLabelContent.Companion.getNO_BUTTON());
    /**
     * PRIMARY and ALT draw the same text. Separate instances and keys keep the two uses apart.
     */
    public static final ComposableLambdaImpl searchTitle = new ComposableLambdaImpl(-722142176, false, SearchAppTitle.PRIMARY);
    public static final ComposableLambdaImpl searchIcon = new ComposableLambdaImpl(-702950877, false, SearchIconContent.INSTANCE);
    public static final ComposableLambdaImpl searchTitleAlt = new ComposableLambdaImpl(-1415167686, false, SearchAppTitle.ALT);
    public static final ComposableLambdaImpl searchIconAlt = new ComposableLambdaImpl(-623105091, false, SearchIconAltContent.INSTANCE);
}
