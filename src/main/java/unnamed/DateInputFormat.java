/*
 * Holds a date input pattern with its delimiter character, and derives once, when constructed, the
 * same pattern with every occurrence of that delimiter removed. Equality, hashing and the string
 * form use only the pattern with delimiters and the delimiter, because the derived pattern follows
 * from those two.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DateInputFormat {
    public final String patternWithDelimiters;
    public final char delimiter;
    public final String patternWithoutDelimiters;
    public DateInputFormat(String patternWithDelimiters, char delimiter) {
        this.patternWithDelimiters = patternWithDelimiters;
        this.delimiter = delimiter;

        // The replace is case-sensitive because its last argument is false; for example,
        // "dd/MM/yyyy" with '/' gives "ddMMyyyy".
        this.patternWithoutDelimiters = kotlin.text.StringsKt.replace(this.patternWithDelimiters, String.valueOf(this.delimiter), "", false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DateInputFormat)) {
            return false;
        } else {
            DateInputFormat format = (DateInputFormat)other;
            if (!Intrinsics.areEqual(this.patternWithDelimiters, format.patternWithDelimiters)) {
                return false;
            } else {
                return this.delimiter == format.delimiter;
            }
        }
    }

    @Override
    public final int hashCode() {
        int patternHash = this.patternWithDelimiters.hashCode();
        int delimiterHash = Character.hashCode(this.delimiter);
        // Combines the two hashes with the usual 31 multiplier over exactly the fields equals
        // compares, so equal formats get equal hashes.
        return patternHash * 31 + delimiterHash;
    }

    @Override
    public final String toString() {
        return "DateInputFormat(patternWithDelimiters=" + this.patternWithDelimiters + ", delimiter=" + this.delimiter + ")";
    }
}
