/*
 * Turns database change notices, given either as table ids or as table names, into the set of
 * observed table names that changed, and passes any non-empty set to the observer. foreignTableIds
 * and foreignTableNames are parallel arrays: position i of each describes the same table.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TableObserver {
    public final int[] foreignTableIds;
    public final String[] foreignTableNames;
    /**
     * Precomputed set holding just the first name, reused when exactly one table is observed;
     * empty when none are.
     */
    public final Set resolvedTableNames;
    public final TableNamesProvider observer;

    public TableObserver(TableNamesProvider provider, int[] tableIds, String[] tableNames) {
        this.observer = provider;
        this.foreignTableIds = tableIds;
        this.foreignTableNames = tableNames;
        // Built before the length check, so mismatched arrays still end in IllegalStateException
        // below.
        this.resolvedTableNames = tableNames.length == 0 ? SetsKt.emptySet() : SetsKt.setOf(tableNames[0]);
        if (tableIds.length != tableNames.length) {
            throw new IllegalStateException("Check failed.");
        }
    }

    public final void notifyInvalidated(Set invalidatedTablesIds) {
        Intrinsics.checkNotNullParameter(invalidatedTablesIds, "invalidatedTablesIds");

        Set set;
        // With one table the precomputed set is returned without building anything.
        if (foreignTableIds.length != 0) {
            if (foreignTableIds.length == 1) {
                // contains is called with a boxed Integer, so the set must hold Integer ids.
                set = invalidatedTablesIds.contains(foreignTableIds[0]) ? resolvedTableNames : SetsKt.emptySet();
            } else {
                final Set c = SetsKt.createSetBuilder();

                int intPos = 0;
                int tableId = 0;
                // Example: ids [3, 7], names ["a", "b"] and invalidated {7} give {"b"}.
                for (final int nFTI = foreignTableIds.length; tableId < nFTI; tableId++) {
                    int foreignTableId = foreignTableIds[tableId];
                    // pos advances with tableId, picking the name at the same position as the id.
                    int pos = intPos++;
                    if (invalidatedTablesIds.contains(foreignTableId)) {
                        c.add(foreignTableNames[pos]);
                    }
                }

                set = MapEditUtils.ensureNotEmpty(c);
            }
        } else {
            set = SetsKt.emptySet();
        }

        // Nothing is sent when no observed table matched.
        if (!((Collection) set).isEmpty()) {
            TableNamesProvider observer = this.observer;
            observer.collectTables(set);
        }
    }

    /**
     * Matches names ignoring case and reports the observed spelling, not the incoming one.
     */
    public final void notifyTableNames(String[] tableNames) {
        Set set;
        if (foreignTableNames.length != 0) {
            if (foreignTableNames.length == 1) {
                set = SetsKt.emptySet();
                String[] strings = tableNames;
                int index = 0;
                for (final int nT = tableNames.length; index < nT; index++) {
                    String matchingTableName = strings[index];
                    // Example: observing "Users", an incoming "users" returns the precomputed
                    // {"Users"}.
                    if (StringsKt.equals(matchingTableName, foreignTableNames[0], true)) {
                        set = resolvedTableNames;
                        break;
                    }
                }
            } else {
                final Set c = SetsKt.createSetBuilder();
                String[] strings = tableNames;
                int i = 0;
                // Compares every incoming name with every observed name; a match found more than
                // once is kept once because c is a set.
                for (int nT = strings.length; i < nT; i++) {
                    String t = strings[i];
                    String[] strings2 = this.foreignTableNames;
                    int index2 = 0;
                    for (final int nFTN = strings2.length; index2 < nFTN; index2++) {
                        String t2 = strings2[index2];
                        if (StringsKt.equals(t2, t, true)) {
                            c.add(t2);
                        }
                    }
                }

                set = MapEditUtils.ensureNotEmpty(c);
            }
        } else {
            set = SetsKt.emptySet();
        }

        if (!((Collection) set).isEmpty()) {
            observer.collectTables(set);
        }
    }
}
