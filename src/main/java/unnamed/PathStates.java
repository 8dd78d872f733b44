/*
 * Two shared path segments, built once at class load: one of type Done and one of type Close. Each
 * has an empty point array and a third argument of 0.
 */
package unnamed;

import android.graphics.PointF;

public abstract class PathStates {
    public static final PathSegment closeState;
    public static final PathSegment doneState;

    static {
        PointF[] points = new PointF[0];
        androidx.graphics.path.PathSegment.Type command = androidx.graphics.path.PathSegment.Type.Done;
        doneState = new PathSegment(command, points, 0.0F);
        androidx.graphics.path.PathSegment.Type closeCommand = androidx.graphics.path.PathSegment.Type.Close;
        PointF[] closePoints = new PointF[0];
        closeState = new PathSegment(closeCommand, closePoints, 0.0F);
    }

}
