/*
 * Holds an exported template package: a format string, a version number, an export time string and
 * the list of template definitions. equals compares all four fields, hashCode mixes the same four,
 * and toString prints them, so equal packages hash alike.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LstmPackage {
    public final String format;
    public final int version;
    public final String exportedAt;
    public final List<TemplateDefinition> templates;

        public LstmPackage(String format, int version, String exportedAt, List<TemplateDefinition> templates) {
        super();
        this.format = format;
        this.version = version;
        this.exportedAt = exportedAt;
        this.templates = templates;
    }

        @Override
    public String toString() {
        return "LstmPackage(format=" + this.format + ", version=" + this.version + ", exportedAt=" + this.exportedAt + ", templates=" + this.templates + ")";
    }

        @Override
    public int hashCode() {
        // format's hash times 31 goes through combineHash with version, then exportedAt and
        // templates are folded in with multiply-by-31 steps. The fields are dereferenced directly,
        // so a null format, exportedAt or templates makes this throw a NullPointerException.
        return (ComposeNodeUpdater.combineHash(this.version, this.format.hashCode() * 31, 31) + this.exportedAt.hashCode()) * 31 + this.templates.hashCode();
    }

        @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other instanceof LstmPackage) == false) {
            return false;
        }
        LstmPackage lstmPackage = (LstmPackage) other;
                if (!Intrinsics.areEqual(this.format, lstmPackage.format)) {
                    return false;
                }
                if (this.version != lstmPackage.version) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.exportedAt, lstmPackage.exportedAt)) {
                    return false;
                }
                // Lists compare element by element in order, so the same templates in a different
                // order make two packages unequal.
                if (!Intrinsics.areEqual(this.templates, lstmPackage.templates)) {
                    return false;
                }
                return true;
    }
}
