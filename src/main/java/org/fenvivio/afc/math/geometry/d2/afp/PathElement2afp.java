package org.fenvivio.afc.math.geometry.d2.afp;

import org.arakhne.afc.math.geometry.PathElementType;
import org.arakhne.afc.math.geometry.d2.PathElement2D;

/** An interface that represents a path element of a 2D shape,
 * based on the primitive double type.
 *
 */
public interface PathElement2afp extends PathElement2D {

	/** Replies the type of the path element.
     */
    @Override
	PathElementType getType();

	/** Replies the X coordinate of the point at from.
     */
	double getFromX();

	/** Replies the Y coordinate of the point at from.
     */
	double getFromY();

	/** Replies the X coordinate of the point at to.
     */
	double getToX();

	/** Replies the Y coordinate of the point at to.
     */
	double getToY();

	/** Replies the X coordinate of the point at first control point.
     */
	double getCtrlX1();

	/** Replies the Y coordinate of the point at first control point.
     */
	double getCtrlY1();

	/** Replies the X coordinate of the point at second control point.
     */
	double getCtrlX2();

	/** Replies the Y coordinate of the point at second control point.
     */
	double getCtrlY2();

	/** Replies the radius (on the X axis) of the arc.
     */
	double getRadiusX();

	/** Replies the radius (on the Y axis) of the arc.
     */
	double getRadiusY();

	/** Replies the rotation (on the X axis) of the arc.
     */
	double getRotationX();

	/** Replies if the large flag for arc PathElements is set.
     */
	boolean getLargeArcFlag();

	/** Replies if the sweep flag for arc PathElements is set.
     */
	boolean getSweepFlag();

	/** Replies the properties of the path element
     * into the given buffer.
     *
     */
	void toArray(double[] buf);

	/** Replies the properties of the path element
     * into the given buffer.
     *
     */
	void toArray(int[] buf);

}
