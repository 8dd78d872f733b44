/*
 * SVG node for the tspan tag; getInsets returns the parent field, which stays null until assigned.
 */
package unnamed;

public final class TspanNode extends SvgNode implements InsetsOwner {

     public SvgParent parent;

     @Override
     public final String getTagName() {
          return "tspan";
     }

     @Override
     public final SvgParent getInsets() {
          return this.parent;
     }
}
