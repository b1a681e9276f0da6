/*
 * Sorts AppInfo by getName through compareValues, which puts a null name before any non-null one
 * and otherwise uses String order. Camera sorts before calendar because upper-case letters have
 * lower char codes.
 */
package app.applock.ui;

import app.appinfo.AppInfo;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

/**
 * Orders AppInfo items by name. Every kind compares the same way, so kind only tells instances
 * apart.
 */
public final class AppNameComparator implements Comparator {
    public final int kind;

    public AppNameComparator(int kind) {
        this.kind = kind;
    }

    /**
     * Both arguments must be AppInfo, or the cast throws.
     */
    @Override
    public int compare(Object obj1, Object obj2) {
        switch (this.kind) {
            case 0:
                // Equal names give 0, so a stable sort keeps their original order.
                return ComparisonsKt.compareValues(((AppInfo) obj1).getName(), ((AppInfo) obj2).getName());
            case 1:
                return ComparisonsKt.compareValues(((AppInfo) obj1).getName(), ((AppInfo) obj2).getName());
            case 2:
                return ComparisonsKt.compareValues(((AppInfo) obj1).getName(), ((AppInfo) obj2).getName());
            default:
                return ComparisonsKt.compareValues(((AppInfo) obj1).getName(), ((AppInfo) obj2).getName());
        }
    }
}
