/*
 * Base for path iterators. The native androidx.graphics.path library is loaded when the class is
 * initialized. The class keeps the path, the conic evaluation mode, the conic threshold and an
 * eight-float point buffer for subclasses, which supply hasMore, nextVerb and nextSegment.
 */
package unnamed;

import android.graphics.Path;
import androidx.graphics.path.PathSegment;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConicPathIterator {
    public final Path path;
    public final int conicEvaluation;
    public final float conicThreshold;
    public final float[] points;

    static {
        System.loadLibrary("androidx.graphics.path");
    }

    public ConicPathIterator(Path path, int i, float f) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(i, "conicEvaluation");
        this.path = path;
        this.conicEvaluation = i;
        this.conicThreshold = f;
        this.points = new float[8];
    }

    public abstract int nextVerb(boolean z);

    public abstract boolean hasMore();

    public abstract PathSegment.Type nextSegment(float[] fArr, int i);
}
