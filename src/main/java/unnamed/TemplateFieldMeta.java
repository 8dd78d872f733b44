/*
 * Value object holding a template field's name and type strings, both required non-null at
 * construction, with equality, hashing and text form derived from the two.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateFieldMeta {
    public final String name;
    public final String type;

    public TemplateFieldMeta(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "type");
        this.name = str;
        this.type = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemplateFieldMeta)) {
            return false;
        }
        TemplateFieldMeta templateFieldMeta = (TemplateFieldMeta) obj;
        return Intrinsics.areEqual(this.name, templateFieldMeta.name) && Intrinsics.areEqual(this.type, templateFieldMeta.type);
    }

    public final int hashCode() {
        // Name's hash times 31 plus type's hash; the constructor rejects nulls, so neither call
        // can meet a null field.
        return this.type.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        return "TemplateFieldMeta(name=" + this.name + ", type=" + this.type + ")";
    }
}
