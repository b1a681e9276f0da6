/*
 * Stores a modifier, a fill flag and changed flags. Each call passes them back to drawSelectionBox
 * with the composer it is given and ignores its second argument.
 */
package app.numpad;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of SelectionBox.drawSelectionBox: draws the box again with the same arguments. */
public final class SelectionBoxRecompose implements Function2 {
    public final Modifier modifier;
    public final boolean filled;
    public final int changed;

    public SelectionBoxRecompose(Modifier modifier, boolean filled, int changed) {
        this.modifier = modifier;
        this.filled = filled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // OR-ing in 1 sets bit 0, which makes the flags odd and forces the box to draw instead of
        // skipping. For example, changed 4 becomes 5 before it goes through updateChangedFlags.
        SelectionBox.drawSelectionBox(this.modifier, this.filled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
