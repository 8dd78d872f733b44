/*
 * Container shape whose type name is "switch".
 */
package unnamed;

public final class SwitchShape extends ShapeContainer {
   @Override
   public final String getTypeName() {
      return "switch";
   }
}
