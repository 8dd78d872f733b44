/*
 * Holds an original string, a replaceable substitution, a flag for which one is shown, and an
 * optional paragraph layout cache. Equality and hashing cover all four fields.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.ParagraphLayoutCache;
import kotlin.jvm.internal.Intrinsics;

public final class TextSubstitution {
    public final String original;
    /**
     * Mutable, so changing it after hashing changes the object's hash and equality.
     */
    public String substitution;
    public boolean isShowingSubstitution;
    public ParagraphLayoutCache layoutCache;

    /**
     * Starts with the flag false and no layout cache.
     */
    public TextSubstitution(String str, String str2) {
        this.original = str;
        this.substitution = str2;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitution)) {
            return false;
        }
        TextSubstitution textSubstitution = (TextSubstitution) obj;
        // Strings and cache are compared with the null-safe areEqual, so a null cache on both
        // sides counts as equal.
        if (!Intrinsics.areEqual(this.original, textSubstitution.original) || !Intrinsics.areEqual(this.substitution, textSubstitution.substitution) || this.isShowingSubstitution != textSubstitution.isShowingSubstitution || !Intrinsics.areEqual(this.layoutCache, textSubstitution.layoutCache)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash follows the field order of equals: original, substitution and flag, then the
        // cache hash, or 0 when the cache is null.
        int combined = CoreUtils.hashCombineBoolean(CoreUtils.hashCombineString(this.original.hashCode() * 31, 31, this.substitution), 31, this.isShowingSubstitution);
        ParagraphLayoutCache cache = this.layoutCache;
        return combined + (cache == null ? 0 : cache.hashCode());
    }

    @Override
    public final String toString() {
        // Both strings are left out; only the cache and flag are printed.
        return "TextSubstitution(layoutCache=" + this.layoutCache + ", isShowingSubstitution=" + this.isShowingSubstitution + ")";
    }
}
