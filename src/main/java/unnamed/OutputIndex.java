/*
 * Value type for an output index: equality and hash use only index, and toString prints the name
 * that formatOutputName builds from it.
 */
package unnamed;

/**
 * Wraps a number based output name.
 */
public final class OutputIndex {

    public final int index;

    public OutputIndex(int index) {
        this.index = index;
    }

    /**
     * Passes the index and the "Output-" text to concatIntString; toString makes the same call, so
     * equal instances always print alike.
     */
    public static String formatOutputName(int index) {
        return CoreUtils.concatIntString(index, "Output-");
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof OutputIndex && index == ((OutputIndex) obj).index;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(index);
    }

    @Override
    public String toString() {
        return formatOutputName(index);
    }
}
