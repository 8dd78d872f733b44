/*
 * Pairs a selector and a style with a numeric source and prints them for debugging.
 */
package unnamed;

public final class DocumentRequest {
    public CssSelector selector;
    public SvgStyle style;
    public int source;

    @Override
    public final String toString() {
        int src = this.source;
        // Source 1 prints Document and 2 prints RenderOptions. Any other value prints null.
        return String.valueOf(this.selector) + " {...} (src=" + (src != 1 ? src != 2 ? "null" : "RenderOptions" : "Document") + ")";
    }
}
