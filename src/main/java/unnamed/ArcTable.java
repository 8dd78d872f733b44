/*
 * Builds a lookup for moving along a quarter-ellipse arc, or a straight segment, over a parameter
 * span so that equal parameter steps cover equal arc length. The constructor samples the arc into
 * the shared float buffer from VariantDelegate, normalizes the running lengths and inverts them
 * into the 101-entry table. setProgress then maps a parameter value through that table to a
 * heading angle stored in sinHeading and cosHeading, which getDx and getDy read, so setProgress
 * must run before either getter.
 */
package unnamed;

import java.util.Arrays;

public final class ArcTable {
    public static float[] buffer;
    /**
     * Maps arc-length fraction i/100 to the fraction of the 90° sweep reached at that point; left
     * all zero for linear instances.
     */
    public final float[] table;
    public final float arcLength;
    public final float scale;
    public final float scaledDx;
    public final float scaledDy;
    public final float xStart;
    public final float xEnd;
    public final float yStart;
    public final float yEnd;
    public final float xStop;
    public final float yStop;
    public final float originX;
    public final float originY;
    /**
     * Reciprocal of startY - startX, the parameter span; a zero span makes it infinite.
     */
    public final float invSpan;
    public final boolean linear;
    public final boolean reversed;
    /**
     * Written only by setProgress; both are 0 until it has run.
     */
    public float sinHeading;
    public float cosHeading;

    public ArcTable(int arcMode, float startX, float startY, float endX, float endY, float controlX, float controlY) {
        this.xStart = startX;
        this.xEnd = startY;
        this.yStart = endX;
        this.yEnd = endY;
        this.xStop = controlX;
        this.yStop = controlY;

        float deltaX = controlX - endX;
        float deltaY = controlY - endY;

        boolean isReversed;
        // Modes 4 and 5 take the direction from the sign of deltaY, mode 1 always reverses, and
        // any other mode does not.
        switch (arcMode) {
            case 1:
                isReversed = true;
                break;
            case 4:
                isReversed = deltaY > 0.0f;
                break;
            case 5:
                isReversed = deltaY < 0.0f;
                break;
            default:
                isReversed = false;
                break;
        }
        this.reversed = isReversed;

        float xSpan = startY - startX;
        this.invSpan = 1 / xSpan;

        // Mode 3, or a delta under 0.001 on either axis, treats the segment as straight; otherwise
        // both deltas are at least 0.001, so total below is positive before it is used as a
        // divisor.
        boolean isLinear = 3 == arcMode
                || Math.abs(deltaX) < 0.001f
                || Math.abs(deltaY) < 0.001f;
        this.linear = isLinear;

        if (!isLinear) {
            this.table = new float[101];

            float signX = isReversed ? -1 : 1;
            this.scaledDx = signX * deltaX;

            float signY = isReversed ? 1 : -1;
            this.scaledDy = signY * deltaY;

            this.originX = isReversed ? controlX : endX;
            this.originY = isReversed ? endY : controlY;

            float prevX = 0;
            float prevY = 0;

            // Sample a quarter ellipse and accumulate the arc length up to each sample
            float dy = endY - controlY;
            float total = 0;
            for (int i = 0, nSamples = VariantDelegate.getSharedFloatBuffer().length; i < nSamples; i++) {
                // Samples are spread evenly from 0° to 90°, so with n buffer entries sample i sits
                // at i*90/(n-1) degrees.
                float theta = (float) Math.toRadians(i * 90.0 / (VariantDelegate.getSharedFloatBuffer().length - 1));
                float x = (float) Math.sin(theta);
                float y = (float) Math.cos(theta);
                float dxAtAngle = x * deltaX;
                float dyAtAngle = y * dy;

                if (i > 0) {
                    total += (float) Math.hypot(dxAtAngle - prevX, dyAtAngle - prevY);
                    VariantDelegate.getSharedFloatBuffer()[i] = total;
                }

                prevX = dxAtAngle;
                prevY = dyAtAngle;
            }
            this.arcLength = total;

            // Dividing by total turns each running length into a fraction of the whole arc, so the
            // last entry becomes exactly 1.
            for (int i = 0, nSample = VariantDelegate.getSharedFloatBuffer().length; i < nSample; i++) {
                final float[] floats = VariantDelegate.getSharedFloatBuffer();
                floats[i] = floats[i] / total;
            }

            // Invert the normalized arc lengths into a table of angle fractions
            for (int i = 0; i < 101; i++) {
                final float v = (float) i / 100;
                // binarySearch returns the exact index on a hit, otherwise -(insertion point) - 1.
                final int index = Arrays.binarySearch(VariantDelegate.getSharedFloatBuffer(), 0, VariantDelegate.getSharedFloatBuffer().length, v);

                float fx;
                if (index >= 0) {
                    fx = ((float) index) / (VariantDelegate.getSharedFloatBuffer().length - 1);
                } else if (index == -1) {
                    fx = 0;
                } else {
                    // Example: v between entries 3 and 4 gives insertion point 4 and a return of
                    // -5, so ix is 3 and fIndex is 3 plus v's linear position between those two
                    // entries.
                    int ix = -index - 2;
                    float fIndex = ix + (v - VariantDelegate.getSharedFloatBuffer()[ix])
                            / (VariantDelegate.getSharedFloatBuffer()[ix + 1] - VariantDelegate.getSharedFloatBuffer()[ix]);
                    fx = fIndex / (VariantDelegate.getSharedFloatBuffer().length - 1);
                }
                table[i] = fx;
            }
            // Arc length per unit of parameter, the speed along the arc.
            this.scale = this.arcLength * invSpan;
        } else {
            // Straight case: arcLength is the chord length, and originX/originY become the change
            // in x and y per unit of parameter.
            this.arcLength = (float) Math.hypot(deltaY, deltaX);
            this.scale = this.arcLength * invSpan;
            this.originX = deltaX / xSpan;
            this.originY = deltaY / xSpan;
            this.table = new float[101];
            this.scaledDx = Float.NaN;
            this.scaledDy = Float.NaN;
        }
    }

    /**
     * Scales the x part of the heading to magnitude scale, negated when reversed; scaledDx is NaN
     * for linear instances, so the result is NaN there.
     */
    public final float getDx() {
        float contribX = scaledDx * this.cosHeading;
        float contribY = -scaledDy * this.sinHeading;
        float dist = (float) Math.hypot(contribX, contribY);
        float eval = scale / dist;
        return reversed ? -contribX * eval : eval * contribX;
    }

    /**
     * Same as getDx, for the y part.
     */
    public final float getDy() {
        float contribX = scaledDx * this.cosHeading;
        float contribY = -scaledDy * this.sinHeading;
        float dist = (float) Math.hypot(contribX, contribY);
        float eval = scale / dist;
        return reversed ? -contribY * eval : eval * contribY;
    }

    /**
     * Converts arcDistance to a fraction of the span, measured back from xEnd when reversed, looks
     * up the angle fraction and stores its sine and cosine.
     */
    public final void setProgress(float arcDistance) {
        float p = reversed ? xEnd - arcDistance : arcDistance - xStart;
        p *= invSpan;

        float angle = 0.0f;
        // Fractions at or below 0 give angle 0 and at or above 1 give angle 1, the two ends of the
        // sweep.
        if (!(p <= 0.0f)) {
            angle = 1.0f;
            if (!(p >= 1.0f)) {
                // Example: p = 0.255 gives lptr 25.5, so table[25] and table[26] are blended with
                // weight 0.5.
                float lptr = p * (table.length - 1);
                int interp = (int) lptr;
                angle = CollectionUtils2.interpolate(table[interp + 1], table[interp], lptr - interp, table[interp]);
            }
        }

        // 1.5707964 is π/2, so angle fraction 1 means 90°.
        double theta = angle * 1.5707964f;
        this.sinHeading = (float) Math.sin(theta);
        this.cosHeading = (float) Math.cos(theta);
    }
}
