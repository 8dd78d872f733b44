/*
 * Holds a non-null array of table names given at construction; subclasses implement collectTables,
 * which receives a Set of strings.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class TableNamesProvider {
    public final String[] tableNames;

    public TableNamesProvider(String[] tables) {
        Intrinsics.checkNotNullParameter(tables, "tables");
        this.tableNames = tables;
    }

    public abstract void collectTables(Set<String> sideLengths);
}
