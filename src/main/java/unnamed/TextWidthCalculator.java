/*
 * Sums the widths of texts as measured by the Paint in the owner's DrawState, adding each text
 * passed to handleError to totalWidth, which starts at zero.
 */
package unnamed;

public final class TextWidthCalculator extends InteropHelpers {
    public final SupervisedScopeHolder owner;
    public float totalWidth;

    public TextWidthCalculator(SupervisedScopeHolder owner) {
        this.owner = owner;
        this.totalWidth = 0.0F;
    }

    @Override
    public final void handleError(String text) {
        // Widths add up across calls. For example, "ab" measuring 12 followed by "c" measuring 6
        // leaves 18.
        this.totalWidth += ((DrawState) this.owner.state).paint.measureText(text);
    }
}
