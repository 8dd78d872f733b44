/*
 * A read-only list whose mode is fixed at construction: the groups of a regex match, or a view
 * over a delegate list. Each override switches on variant. Mode 0 takes its size and elements from
 * the match's Matcher and leaves iteration to the superclass, while mode 1 reads the delegate and
 * iterates with GroupIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.Intrinsics;

public final class MatchGroupList extends ReadOnlyList {

    // 0: groups of a regex match, 1: view backed by a delegate list
    public final int variant;

    /**
     * Holds a RegexMatchResult in mode 0 or a List in mode 1; each read casts it according to
     * variant.
     */
    public final Object source;

    public MatchGroupList(final RegexMatchResult source) {
        super(0);
        this.variant = 0;
        this.source = source;
    }

    public MatchGroupList(final List source) {
        super(0);
        this.variant = 1;
        // A null list is rejected at once, naming the parameter delegate; mode 0 has no such
        // check.
        Intrinsics.checkNotNullParameter(source, "delegate");
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        switch (this.variant) {
            case 1: {
                return new GroupIterator(this, 0);
            }
            default: {
                return super.iterator();
            }
        }
    }

    @Override
    public ListIterator listIterator(final int index) {
        switch (this.variant) {
            case 1: {
                return new GroupIterator(this, index);
            }
            default: {
                return super.listIterator(index);
            }
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (this.variant) {
            case 1: {
                return new GroupIterator(this, 0);
            }
            default: {
                return super.listIterator();
            }
        }
    }

    @Override
    public boolean contains(final Object o) {
        switch (variant) {
            default: {
                // Match groups are all strings, so other types are reported absent without a
                // search; indexOf and lastIndexOf below return -1 the same way.
                return !(o instanceof String) ? false : super.contains((String)o);
            }
            case 1: {
                return super.contains(o);
            }
        }
    }

    @Override
    public final Object get(final int index) {
        switch (variant) {
            default: {
                final String group = ((RegexMatchResult)this.source).matcher.group(index);
                // Matcher.group gives null for a group that took no part in the match, and such a
                // group reads as empty text. For example, (a)|(b) on b yields [b, empty, b].
                return (group != null) ? group : "";
            }
            case 1:
                return ((List)this.source).get(ListUtils2.delegateIndex(index, this));
        }
    }

    @Override
    public final int getSize() {
        switch (variant) {
            default:
                // Adds one for group 0, the whole match, which groupCount leaves out; a pattern
                // without groups still gives size 1.
                return ((RegexMatchResult)this.source).matcher.groupCount() + 1;
            case 1:
                return ((List)this.source).size();
        }
    }

    @Override
    public int indexOf(final Object o) {
        switch (variant) {
            default:
                return !(o instanceof String) ? -1 : super.indexOf((String)o);
            case 1:
                return super.indexOf(o);
        }
    }

    @Override
    public int lastIndexOf(final Object o) {
        switch (variant) {
            default:
                return !(o instanceof String) ? -1 : super.lastIndexOf((String)o);
            case 1:
                return super.lastIndexOf(o);
        }
    }
}
