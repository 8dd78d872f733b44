/*
 * Single-method contract that builds an ESRIPoint from x and y.
 */
package unnamed;

import org.arakhne.afc.io.shape.ESRIPoint;

public interface EsriPointFactory {
    /**
     * 创建一个 ESRIPoint 对象
     */
    ESRIPoint create2(double x, double y);
}
