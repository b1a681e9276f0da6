/*
 * Builds, once when the class loads, the shared composable lambda that draws the grant button
 * label from ButtonLabelContent's GRANT_BUTTON content.
 */
package app.applock.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class GrantButtonLabel {
    public static final ComposableLambdaImpl grantButtonLabel = new ComposableLambdaImpl(1982670452, false, ButtonLabelContent.Companion.getGRANT_BUTTON());
}
