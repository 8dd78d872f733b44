/*
 * Abstract base that requires subclasses to supply a primary and a secondary panel.
 */
package unnamed;

public abstract class PanelLayoutBase extends MapTileUtils {
    public abstract PrimaryPanel getPrimaryPanel();

    public abstract BaseComponent2 getSecondaryPanel();
}
