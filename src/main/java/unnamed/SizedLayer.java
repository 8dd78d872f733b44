/*
 * Final subclass of SizedLayerBase that passes its int straight to the base constructor.
 */
package unnamed;

public final class SizedLayer extends SizedLayerBase {
    public SizedLayer(final int i) {
        super(i);
    }
}
