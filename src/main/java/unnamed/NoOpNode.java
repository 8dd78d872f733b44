/*
 * Single shared instance of a BaseColor subclass that adds no members.
 */
package unnamed;

public final class NoOpNode extends BaseColor {
   public static final NoOpNode INSTANCE = new NoOpNode();
}
