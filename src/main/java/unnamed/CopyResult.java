/*
 * Value holder bundling a list, stored as uris, with two counts, skippedTooLarge and
 * skippedFailed. Equality, hashing and the text form all use the three fields.
 */
package unnamed;

import java.util.List;

public final class CopyResult {

    public final int skippedFailed;

    public final int skippedTooLarge;

    public final Object uris;

    /**
     * Arguments map in order: list to uris, i to skippedTooLarge and i2 to skippedFailed. The list
     * reference is stored as given.
     */
    public CopyResult(List list, int i, int i2) {
        this.uris = list;
        this.skippedTooLarge = i;
        this.skippedFailed = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CopyResult)) {
            return false;
        }
        CopyResult copyResult = (CopyResult) obj;
        return this.uris.equals(copyResult.uris) && this.skippedTooLarge == copyResult.skippedTooLarge && this.skippedFailed == copyResult.skippedFailed;
    }

    public final int hashCode() {
        // The skippedFailed hash is added to what StringFormatter.hashCombine returns for
        // skippedTooLarge, the uris hash times 31, and 31.
        return Integer.hashCode(this.skippedFailed) + StringFormatter.hashCombine(this.skippedTooLarge, this.uris.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CopyResult(uris=");
        sb.append(this.uris);
        sb.append(", skippedTooLarge=");
        sb.append(this.skippedTooLarge);
        sb.append(", skippedFailed=");
        // The last count and the closing ")" are handed to StringFormatter.appendIntAndClose,
        // whose result is returned as the finished string.
        return StringFormatter.appendIntAndClose(sb, this.skippedFailed, ")");
    }
}
