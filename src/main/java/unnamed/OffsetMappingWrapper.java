/*
 * Wraps either a text OffsetMapping or a time-span adapter behind one class, keeping the original
 * and transformed lengths alongside. The constructor decides which half works: the offset methods
 * cast mapping to OffsetMapping and the transform methods cast it to CameraAdapterFactory, so each
 * half only succeeds on an instance built by the matching constructor. Offset results pass through
 * unchanged, but OffsetMappingValidator checks them when the input lies within range.
 */
package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;

public final class OffsetMappingWrapper implements OffsetMapping, TimeSpanSource {
    public final int originalLength;
    public final Object mapping;
    public final int transformedLength;

    public OffsetMappingWrapper(OffsetMapping offsetMapping, int originalLength, int transformedLength) {
        this.mapping = offsetMapping;
        this.originalLength = originalLength;
        this.transformedLength = transformedLength;
    }

    @Override
    public Instant2 transformForward(long j, Instant2 initial, Instant2 target, Instant2 velocity) {
        return ((CameraAdapterFactory) this.mapping).transformForward(j, initial, target, velocity);
    }

    @Override
    public int getStepCount() {
        return this.transformedLength;
    }

    @Override
    public int getBaseCount() {
        return this.originalLength;
    }

    @Override
    public Instant2 transformBackward(long j, Instant2 initial, Instant2 target, Instant2 velocity) {
        return ((CameraAdapterFactory) this.mapping).transformBackward(j, initial, target, velocity);
    }

    @Override
    public int originalToTransformed(int i) {
        int originalToTransformed = ((OffsetMapping) this.mapping).originalToTransformed(i);
        boolean inRange = false;
        // The range is inclusive at both ends: with originalLength 5, inputs 0 through 5 are
        // validated, while -1 or 6 are returned unchecked.
        if (i >= 0 && i <= this.originalLength) {
            inRange = true;
        }
        if (inRange) {
            OffsetMappingValidator.validateOriginalToTransformed(originalToTransformed, this.transformedLength, i);
        }
        return originalToTransformed;
    }

    @Override
    public int transformedToOriginal(int i) {
        int transformedToOriginal = ((OffsetMapping) this.mapping).transformedToOriginal(i);
        boolean inRange = false;
        // The same inclusive check uses transformedLength, and the result is validated against
        // originalLength.
        if (i >= 0 && i <= this.transformedLength) {
            inRange = true;
        }
        if (inRange) {
            OffsetMappingValidator.validateTransformedToOriginal(transformedToOriginal, this.originalLength, i);
        }
        return transformedToOriginal;
    }

    public OffsetMappingWrapper(int originalLength, int transformedLength, EasingCurve easing) {
        this.originalLength = originalLength;
        this.transformedLength = transformedLength;
        // The accumulator receives both lengths and the easing curve, and the factory built around
        // it serves transformForward and transformBackward.
        TimeSpanAccumulator accumulator = new TimeSpanAccumulator(originalLength, transformedLength, easing);
        this.mapping = new CameraAdapterFactory(accumulator);
    }
}
