/*
 * Singleton wrapper over EdgeEffect that falls back whenever a call throws, for example on a
 * platform that lacks the attribute-set constructor, getDistance or onPullDistance.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectHelper {
    public static final EdgeEffectHelper instance = new EdgeEffectHelper();

    public final EdgeEffect createEdgeEffect(Context context, AttributeSet attributeSet) {
        try {
            return new EdgeEffect(context, attributeSet);
        } catch (Throwable unused) {
            return new EdgeEffect(context);
        }
    }

    public final float getDistance(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable unused) {
            // If the distance cannot be read, zero is reported.
            return 0.0f;
        }
    }

    public final float onPullDistance(EdgeEffect edgeEffect, float f, float f2) {
        try {
            return edgeEffect.onPullDistance(f, f2);
        } catch (Throwable unused) {
            // Falls back to onPull, which returns nothing, so zero is reported as the consumed
            // distance.
            edgeEffect.onPull(f, f2);
            return 0.0f;
        }
    }
}
