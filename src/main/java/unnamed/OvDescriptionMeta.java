/*
 * Holds a template name and a JSON payload text as a value. Its equality, hashing and string form
 * use both fields and accept null in either.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OvDescriptionMeta {
    public final String templateName;
    public final String payloadJsonText;

    public OvDescriptionMeta(String templateName, String payloadJsonText) {
        this.templateName = templateName;
        this.payloadJsonText = payloadJsonText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof OvDescriptionMeta)) {
            return false;
        }

        OvDescriptionMeta otherMeta = (OvDescriptionMeta) other;

        // Fields are compared in order with null-safe equality, so two nulls match.
        if (!Intrinsics.areEqual(this.templateName, otherMeta.templateName)) {
            return false;
        } else
        if (!Intrinsics.areEqual(this.payloadJsonText, otherMeta.payloadJsonText)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0; for example a template hashing to 5 and a null payload give 5 *
        // 31 + 0 = 155.
        int hash = ((this.templateName == null) ? 0 : this.templateName.hashCode()) * 31;
        hash += ((this.payloadJsonText == null) ? 0 : this.payloadJsonText.hashCode());
        return hash;
    }

    @Override
    public final String toString() {
        return "OvDescriptionMeta(templateName=" + this.templateName + ", payloadJsonText=" + this.payloadJsonText + ")";
    }
}
