/*
 * Gathers positional statement arguments and runs queries through a SqlExecutor. Every write
 * method ends in bindValue, which places values in a list addressed from index 1. getFlashMode and
 * getTimestamp each wrap this object and a MixedLambdaDispatch call in a PageLoadLambda, pass it
 * to database.execute, and read the result as an int or a long. The loader receives this object
 * with whatever has been bound so far, so binding has to come before either read.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SqlArgs implements CameraCaptureInfo {
    public final String sql;
    public final SqlExecutor database;
    /**
     * Entry i holds the argument bound at index i + 1; any gap that was never bound stays null.
     */
    public final ArrayList parameters;

    public SqlArgs(String sql, SqlExecutor database) {
        Intrinsics.checkNotNullParameter(sql, "sql");
        this.sql = sql;
        this.database = database;
        parameters = new ArrayList<>();
    }

    @Override
    public final void writeBytes(byte[] bytes, int index) {
        bindValue(index, bytes);
    }

    @Override
    public final void writeDouble(double value, int index) {
        bindValue(index, value);
    }

    @Override
    public final void writeTag(int index) {
        // Binds a null at the given index.
        bindValue(index, null);
    }

    /**
     * Nothing is held that needs releasing, so close does nothing.
     */
    @Override
    public final void close() {}

    @Override
    public final void writeString(int index, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        bindValue(index, value);
    }

    // Stores a value at a 1-based index, padding the list with nulls as needed.
    public final void bindValue(int index, Object value) {
        // Example: with an empty list and index 3, position is 2. The loop adds nulls while size
        // runs 0, 1, 2, leaving three entries, and set then replaces entry 2. An index below 1
        // gives a negative position, and ArrayList.set throws for it.
        int position = index - 1;
        ArrayList parameters = this.parameters;
        if (position >= parameters.size()) {
            int size = parameters.size();
            if (size <= position) {
                while (true) {
                    parameters.add(null);
                    // The loop stops once the list has grown to position + 1 entries, so set below
                    // always lands inside the list.
                    if (size == position) {
                        break;
                    }
                    size++;
                }
            }
        }
        parameters.set(position, value);
    }

    @Override
    public final int getFlashMode() {
        MixedLambdaDispatch flashModeCall = MixedLambdaDispatch.getFlashModeCall;
        PageLoadLambda loader = new PageLoadLambda(this, flashModeCall);
        // The executor's result must be a Number; it is narrowed to an int.
        return ((Number) database.execute(loader)).intValue();
    }

    @Override
    public final long getTimestamp() {
        MixedLambdaDispatch timestampCall = MixedLambdaDispatch.getTimestampCall;
        PageLoadLambda loader = new PageLoadLambda(this, timestampCall);
        return ((Number) database.execute(loader)).longValue();
    }

    @Override
    public final void writeLong(int index, long value) {
        bindValue(index, value);
    }
}
