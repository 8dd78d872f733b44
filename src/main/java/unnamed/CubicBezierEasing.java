/*
 * Builds a 101-entry lookup table from two cubic Bezier curves at class load. For each progress
 * step, a bisection finds the curve parameter where the first curve reaches that progress, and the
 * second curve is then evaluated at that parameter. getEasing linearly interpolates the table to
 * return both a value and a slope for an input clamped to 0..1.
 */
package unnamed;

import androidx.compose.animation.AndroidFlingSpline.FlingResult;
import kotlin.ranges.RangesKt;

public abstract class CubicBezierEasing {
    /**
     * Entry i holds the eased value at input i/100. Entry 100 is pinned to 1.
     */
    public static final float[] splineTable = new float[101];

    public static final FlingResult getEasing(float input) {
        float slope = 0.0f;
        float result = 1.0f;
        float clampedInput = RangesKt.coerceIn(input, 0.0f, 1.0f);
        float steps = 100;
        // index is floor(100x). For example, x = 0.237 gives index 23, and the result interpolates
        // between entries 23 and 24 with x0 = 0.23.
        int index = (int) (steps * clampedInput);
        // At x = 1, index is 100 and there is no next entry, so the defaults are returned: value 1
        // and slope 0.
        if (index < 100) {
            float x0 = index / steps;
            int nextIndex = index + 1;
            float y0 = splineTable[index];
            // The run is always 0.01, so the slope is the table step times 100.
            slope = (splineTable[nextIndex] - y0) / (nextIndex / steps - x0);
            result = (clampedInput - x0) * slope + y0;
        }
        return new FlingResult(result, slope);
    }

    static {
        float[] table = new float[101];
        float minFirst = 0.0f;
        float minSecond = 0.0f;
        // Only entries 0..99 come from the curve; entry 100 is set after the loop.
        for (int i = 0; i < 100; i++) {
            // minFirst and minSecond are not reset here. Progress only grows from one step to the
            // next and both curves rise with their parameter, so the previous root stays a valid
            // lower bound, which shortens each search.
            float progress = (float) i / 100;

            // bisection for the curve parameter whose value matches progress
            float max = 1.0f;
            float t;
            float oneMinusT;
            float weight;
            float cube;
            while (true) {
                // Midpoint of the current bracket. The bracket narrows until the curve value is
                // within 1e-5 of the progress.
                t = (max - minFirst) / 2.0f + minFirst;
                oneMinusT = 1.0f - t;
                weight = t * 3.0f * oneMinusT;
                cube = t * t * t;
                float value = (t * 0.35000002f + oneMinusT * 0.175f) * weight + cube;
                if (Math.abs(value - progress) < 1.0E-5d) {
                    break;
                }
                if (value > progress) {
                    max = t;
                    continue;
                }
                minFirst = t;
            }
            // The parameter t now matches the progress on the first curve, and the second curve
            // evaluated at the same t gives the eased output.
            splineTable[i] = (oneMinusT * 0.5f + t) * weight + cube;

            max = 1.0f;
            float s;
            float oneMinusS;
            float weightS;
            float cubeS;
            while (true) {
                s = (max - minSecond) / 2.0f + minSecond;
                oneMinusS = 1.0f - s;
                weightS = s * 3.0f * oneMinusS;
                cubeS = s * s * s;
                float value = (oneMinusS * 0.5f + s) * weightS + cubeS;
                if (Math.abs(value - progress) < 1.0E-5d) {
                    break;
                }
                if (value > progress) {
                    max = s;
                    continue;
                }
                minSecond = s;
            }
            table[i] = (s * 0.35000002f + oneMinusS * 0.175f) * weightS + cubeS;
        }
        // Pins the last entries to exactly 1, so getEasing ends at full output instead of at a
        // bisection approximation.
        table[100] = 1.0f;
        splineTable[100] = 1.0f;
    }
}
