package unnamed;

import android.graphics.PointF;

public abstract class PathStates {
    public static final PathSegment closeState;
    public static final PathSegment doneState;

    static {
        PointF[] points = new PointF[0];
        PathCommand command = PathCommand.Done;
        doneState = new PathSegment(command, points, 0.0F);
        PathCommand closeCommand = PathCommand.Close;
        PointF[] closePoints = new PointF[0];
        closeState = new PathSegment(closeCommand, closePoints, 0.0F);
    }

}
