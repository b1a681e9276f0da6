/*
 * Presents either a regex match's groups or a list read back to front as one read-only list,
 * picked by which constructor ran. Each method switches on variant, which never changes after
 * construction, and casts source to the matching type, so the two fields must stay paired. Lookups
 * by value go to the u4.e superclass, but the match variant first turns away anything that is not
 * a String.
 */
package P4;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import u4.D;

public final class MatchGroupsOrReversedList extends u4.e {
    // 0: groups of a regex match, 1: reversed read-only view of a list
    public final int variant;
    /**
     * Holds the h_2 for variant 0 or the List for variant 1; a mismatch with variant would make
     * every cast below throw ClassCastException.
     */
    public final Object source;

    public MatchGroupsOrReversedList(h_2 matchResult) {
        this.variant = 0;
        this.source = matchResult;
    }

    public MatchGroupsOrReversedList(List list) {
        this.variant = 1;
        this.source = list;
    }

    @Override
    public final Object get(int i) {
        // A null group comes back as an empty string, so variant 0 never yields null.
        switch (this.variant) {
            case 0:
                String group = ((h_2) this.source).a.group(i);
                return group == null ? "" : group;
            default:
                // Valid indices are 0 through the bound z; index i reads position z - i, so 0
                // reads the element at z.
                if (i < 0 || i > u4.p_2.z(this)) {
                    throw new IndexOutOfBoundsException("Element index " + i + " must be in range [" + new M4.d_2(0, u4.p_2.z(this), 1) + "].");
                }
                // With a bound of 2, get(0) reads list index 2, get(2) reads index 0, and get(3)
                // throws above.
                return ((List) this.source).get(u4.p_2.z(this) - i);
        }
    }

    @Override
    public final int getSize() {
        switch (this.variant) {
            case 0:
                // groupCount leaves out the whole-match group 0, hence the +1; two groups give
                // size 3.
                return ((h_2) this.source).a.groupCount() + 1;
            default:
                // The list is stored by reference, so this size and every get follow later changes
                // to that list.
                return ((List) this.source).size();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.variant) {
            case 0:
                // Only Strings can be groups, so any other type is never found and never reaches
                // the superclass.
                if (obj instanceof String) {
                    return super.contains((String) obj);
                }
                return false;
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final int indexOf(Object obj) {
        switch (this.variant) {
            case 0:
                // Non-String arguments return -1 without searching.
                if (obj instanceof String) {
                    return super.indexOf((String) obj);
                }
                return -1;
            default:
                return super.indexOf(obj);
        }
    }

    @Override
    public final int lastIndexOf(Object obj) {
        switch (this.variant) {
            case 0:
                if (obj instanceof String) {
                    return super.lastIndexOf((String) obj);
                }
                // Mirrors indexOf: a non-String never matches a group.
                return -1;
            default:
                return super.lastIndexOf(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        // Only the reversed view builds its own iterator; listIterator(i) starts at i.
        switch (this.variant) {
            case 1:
                // Starts at position 0, the same start that listIterator() passes; no other
                // variant builds a D.
                return new D(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public final ListIterator listIterator() {
        switch (this.variant) {
            case 1:
                return new D(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public final ListIterator listIterator(int i) {
        switch (this.variant) {
            case 1:
                // The start index goes to D as given, with no range check in this method.
                return new D(this, i);
            default:
                return super.listIterator(i);
        }
    }
}
