/*
 * Element node named "use" that holds four Length values and a text string.
 */
package unnamed;

public final class UseCommand extends ElementNode {
    public Length first;
    public Length fourth;
    public String text;
    public Length second;
    public Length third;

    @Override
    public final String getNodeName() {
        return "use";
    }
}
