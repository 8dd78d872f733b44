/*
 * Filename filter that accepts names ending in ".map". The directory argument is not consulted,
 * and a null name fails the not-null check.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import kotlin.jvm.internal.Intrinsics;

public final class MapFileFilter implements FilenameFilter {
    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        Intrinsics.checkNotNull(name);
        return StringParser.endsWith(name, ".map", false);
    }
}
