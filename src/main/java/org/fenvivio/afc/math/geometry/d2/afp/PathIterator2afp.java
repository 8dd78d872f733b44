package org.fenvivio.afc.math.geometry.d2.afp;

import org.fenvivio.afc.math.geometry.d2.PathIterator2D;

/** An interface that represents an iterator over the path 
 * element of a 2D shape,
 * based on the primitive double type.
 *
 */
public interface PathIterator2afp<T extends PathElement2afp> extends PathIterator2D<T>, Cloneable {
    
    /** Replies the primitives factory.
     *
     * @return a factory for <code>afp</code> implementation
     * of the primitives.
     */
    @Override
	GeomFactory2afp<T, ?, ?, ?> getGeomFactory();
    
    /** Restart the iterations.
     *
     * @return the iterator that is able to restart the iterations
     */
    @Override
    PathIterator2afp<T> restartIterations();

}
