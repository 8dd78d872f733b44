/*
 * Computes an alpha over time: a fade toward half opacity, then, once a pulse starts, a ramp from
 * 1 minus strength up to full.
 */
package unnamed;

public final class PulseAlphaState {
    public int fadeDurationMs;
    public long startTimeMs;
    public long holdTimeMs;
    public float startAlpha;
    public int pulseDurationMs;
    public float endAlpha;
    public float pulseStrength;
    public long pulseStartMs;
    public int repeatCount;

    public final float alphaAt(long j) {
        long j2 = this.startTimeMs;
        if (j < j2) {
            return 0.0f;
        }
        long j3 = this.pulseStartMs;
        if (j3 >= 0 && j >= j3) {
            float f = this.pulseStrength;
            // For example, strength 0.4 halfway through the pulse gives 0.6 + 0.5 × 0.4 = 0.8.
            return ((1.0f - f) * 1.0f) + (kotlin.ranges.RangesKt.coerceIn((float) (j - j3) / this.pulseDurationMs, 0.0f, 1.0f) * f);
        }
        return kotlin.ranges.RangesKt.coerceIn((float) (j - j2) / this.fadeDurationMs, 0.0f, 1.0f) * 0.5f;
    }
}
