/*
 * Finds the span that contains a given position. When a span covers it, matches records that
 * span's bounds and returns false. For any other span it returns true only if the span ends at or
 * before the position. For example, at position 5 the span [3,8) records 3 and 8.
 */
package unnamed;

public final class PositionMatcher implements MatchTarget {
    public final int position;
    public int matchEnd;
    public int matchStart;

    public PositionMatcher(int position) {
        super();
        this.position = position;
        // A value of -1 in both bounds means no span has matched yet.
        this.matchStart = -1;
        this.matchEnd = -1;
    }

    @Override
    public Object getResult() {
        return this;
    }

    @Override
    public boolean matches(CharSequence sequence, int startIndex, int endIndex, RenderArgs renderArgs) {
        if (startIndex <= position && position < endIndex) {
            this.matchStart = startIndex;
            this.matchEnd = endIndex;
            return false;
        }
        return endIndex <= position;
    }
}
