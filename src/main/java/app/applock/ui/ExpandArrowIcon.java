/*
 * Compose content for a row's trailing icon, read afresh on each recomposition from two sources:
 * the row's own granted MutableState and the static PermissionSteps.expandedIndex. Every row
 * compares the same shared index against its own selectedIndex, so changing that one value moves
 * the up arrow from one row to another.
 */
package app.applock.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.appyhigh.applock.R;

import kotlin.Unit;
import app.ui.ComposeJava;
import kotlin.jvm.functions.Function2;

/**
 * Arrow for one list row. The granted state takes priority; otherwise up or down depends on
 * whether this row's index is the stored one.
 */
public final class ExpandArrowIcon implements Function2 {
    public final MutableState granted;
    public final int selectedIndex;

    public ExpandArrowIcon(MutableState granted, int index) {
        this.granted = granted;
        this.selectedIndex = index;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes zero changed flags to painterResource for the tick drawable.
            final int painterChanged = 0;
            // The state must hold a non-null Boolean, or the unboxing throws.
            if (((Boolean) granted.getValue()).booleanValue()) {
                // Each branch has its own replace-group key, so switching between tick and arrow
                // replaces the group instead of reusing its slots.
                composer.startReplaceGroup(1816859559);
                Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_tick, composer, painterChanged);
                long color = ComposeJava.unspecified();
                ComposeJava.icon(painter, null, null, color, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1816863463);
                // For example, with expandedIndex at 2, the row with selectedIndex 2 shows the up
                // arrow and rows 0 and 1 show the down arrow.
                ComposeJava.icon(PermissionSteps.expandedIndex.getIntValue() == this.selectedIndex ? KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE) : KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE), null, null, composer, 48);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
