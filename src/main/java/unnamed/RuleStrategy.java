/*
 * Immutable value pairing a required fallback QualityLevel with an int fallback rule, with
 * equality and hashing taken over both fields.
 */
package unnamed;

public final class RuleStrategy {
    public static final RuleStrategy DEFAULT = new RuleStrategy(QualityLevel.DEFAULT, 0);
    public final QualityLevel fallbackQuality;
    public final int fallbackRule;

    public RuleStrategy(QualityLevel vlVar, int i) {
        // Null is rejected here, so equals, hashCode and toString can use the quality without
        // checking it.
        if (vlVar == null) {
            throw new NullPointerException("Null fallbackQuality");
        }
        this.fallbackQuality = vlVar;
        this.fallbackRule = i;
    }

    @Override
    public final String toString() {
        return OutlinedHelpers.appendIntAndClose(new StringBuilder("RuleStrategy{fallbackQuality=").append(this.fallbackQuality).append(", fallbackRule="), this.fallbackRule, "}");
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Equal only to another RuleStrategy with an equal quality and the same rule; hashCode
        // reads the same two fields, so equal objects share a hash.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RuleStrategy)) {
            return false;
        }
        RuleStrategy ruleStrategy = (RuleStrategy) obj;
        return this.fallbackQuality.equals(ruleStrategy.fallbackQuality) && this.fallbackRule == ruleStrategy.fallbackRule;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Both multiplications wrap in int arithmetic: with a quality hash of 0 and rule 0, (0 ^
        // 1000003) * 1000003 overflows to -721379959, and XOR with 0 leaves it unchanged.
        return ((this.fallbackQuality.hashCode() ^ 1000003) * 1000003) ^ this.fallbackRule;
    }
}
