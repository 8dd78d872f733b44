/*
 * SVG group node that also acts as a definition and is written with the clipPath element tag.
 */
package unnamed;

public final class ClipPathNode extends SvgGroupNode implements SvgDefinition {
    public Boolean clipEnabled;

    @Override
    public final String getTagName() {
        return "clipPath";
    }
}
