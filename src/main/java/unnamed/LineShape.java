/*
 * Line shape with start, end and two control points, typed "line".
 */
package unnamed;

public final class LineShape extends ShapeBase {
   public ShapePoint start;
   public ShapePoint end;
   public ShapePoint control1;
   public ShapePoint control2;

   @Override
   public final String getTypeName() {
      return "line";
   }
}
