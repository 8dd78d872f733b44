/*
 * The default span ignores all three arguments and returns (base + step count) × 1,000,000.
 */
package unnamed;

public interface TimeSpanSource extends TimeSpanCalculator {
    @Override
    default long span(dd start, dd end, dd now) {
        int stepCount = getStepCount();
        return (getBaseCount() + stepCount) * 1000000L;
    }

    int getStepCount();

    int getBaseCount();
}
