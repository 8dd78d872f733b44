/*
 * Value object holding four int counts from a label and stake layout pass plus a long duration.
 * Equality, hashing and the text form all use those five fields.
 */
package unnamed;

public final class LabelLayoutStats {
    public final int labelsDeduped;
    public final int labelsCapped;
    public final int labelsCollided;
    public final int stakesCapped;
    public final long stakeLayoutMs;

    /**
     * The duration comes first here but last in equals and toString, so positional callers must
     * follow this order.
     */
    public LabelLayoutStats(long stakeLayoutMs, int labelsDeduped, int labelsCapped, int labelsCollided, int stakesCapped) {
        this.labelsDeduped = labelsDeduped;
        this.labelsCapped = labelsCapped;
        this.labelsCollided = labelsCollided;
        this.stakesCapped = stakesCapped;
        this.stakeLayoutMs = stakeLayoutMs;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Fields are compared one at a time, returning at the first difference; the long duration
        // is checked last.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LabelLayoutStats)) {
            return false;
        }
        LabelLayoutStats stats = (LabelLayoutStats) obj;
        if (this.labelsDeduped != stats.labelsDeduped) {
            return false;
        }
        if (this.labelsCapped != stats.labelsCapped) {
            return false;
        }
        if (this.labelsCollided != stats.labelsCollided) {
            return false;
        }
        if (this.stakesCapped != stats.stakesCapped) {
            return false;
        }
        return this.stakeLayoutMs == stats.stakeLayoutMs;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Each int is folded through combineHash with 31 in field order, starting from
        // labelsDeduped times 31, and the duration's Long.hashCode is added last. Only the fields
        // equals compares are used, so equal stats hash alike.
        return Long.hashCode(this.stakeLayoutMs) + ComposeNodeUpdater.combineHash(this.stakesCapped, ComposeNodeUpdater.combineHash(this.labelsCollided, ComposeNodeUpdater.combineHash(this.labelsCapped, Integer.hashCode(this.labelsDeduped) * 31, 31), 31), 31);
    }

    @Override // java.lang.Object
    public String toString() {
        // The text begins with "FeatureLabelLayoutStats(", not the class name, and ends with the
        // duration value and ")".
        StringBuilder sbConcatMixedBuilder = ComposeNodeUpdater.concatMixedBuilder("FeatureLabelLayoutStats(labelsDeduped=", this.labelsDeduped, ", labelsCapped=", this.labelsCapped, ", labelsCollided=");
        CoreUtils.appendAll(sbConcatMixedBuilder, this.labelsCollided, ", stakesCapped=", this.stakesCapped, ", stakeLayoutMs=");
        sbConcatMixedBuilder.append(this.stakeLayoutMs);
        sbConcatMixedBuilder.append(")");
        return sbConcatMixedBuilder.toString();
    }
}
