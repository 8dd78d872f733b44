package unnamed;

public interface ValueSelector {
    boolean isSettled();
    long computeKey(Instant2 first, Instant2 second, Instant2 third);
    Instant2 resolveAt(long key, Instant2 first, Instant2 second, Instant2 third);
    Instant2 resolveAlternate(long key, Instant2 first, Instant2 second, Instant2 third);

    /**
     * The key passed to resolveAt is computed from the same three arguments, in the same order.
     */
    default Instant2 resolveValue(Instant2 first, Instant2 second, Instant2 third) {
        return this.resolveAt(this.computeKey(first, second, third), first, second, third);
    }
}
