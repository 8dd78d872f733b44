/*
 * Decay animation built from a decay spec, a vector converter, an initial value and an initial
 * velocity. The constructor computes everything fixed once: the target value g, the duration h as
 * the longest per-dimension duration, and the clamped end velocity f. Afterwards d(time) gives the
 * velocity vector and f(time) the value; each returns the cached end result when e(time) is true.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class jl0 implements sc {
    public final ny3 a;
    public final mt3 b;
    public final Object c;
    public final dd d;
    public final dd e;
    public final Object g;
    public final long h;
    public final dd f;

    /**
     * The spec's scratch vectors are created from the initial vector only when absent, then filled
     * in place, so their size matches the converted initial value.
     */
    public jl0(kl0 decaySpec, mt3 converter, Object initialValue, dd initialVelocity) {
        ny3 spec = new ny3(decaySpec.a);
        this.a = spec;
        this.b = converter;
        this.c = initialValue;
        dd initialVector = (dd) converter.a.invoke(initialValue);
        this.d = initialVector;
        this.e = g54.v(initialVelocity);
        Function1<Object, Object> convertFromVector = converter.b;
        // The target vector is made only on first use; later writes overwrite its components.
        if (spec.d == null) {
            spec.d = initialVector.c();
        }
        dd targetVector = spec.d;
        // The throw is there for the compiler only; throwUninitializedPropertyAccessException
        // already throws.
        if (targetVector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("targetVector");
            throw null;
        }
        int size = targetVector.b();
        for (int i = 0; i < size; i++) {
            dd targetVector2 = spec.d;
            if (targetVector2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("targetVector");
                throw null;
            }
            float initial = initialVector.a(i);
            float end = initialVelocity.a(i);
            // Each target component is computed from that dimension's initial value and velocity
            // alone.
            targetVector2.e(spec.a.j(initial, end), i);
        }
        dd targetVector3 = spec.d;
        if (targetVector3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("targetVector");
            throw null;
        }
        // The target vector is converted back to the value type once and cached as the final
        // value.
        this.g = convertFromVector.invoke(targetVector3);
        if (spec.c == null) {
            spec.c = initialVector.c();
        }
        dd velocityVector = spec.c;
        if (velocityVector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
        }
        int size2 = velocityVector.b();
        long duration = 0;
        // Duration is the maximum over dimensions; for example, dimensions needing 300 and 500
        // give h = 500.
        for (int i2 = 0; i2 < size2; i2++) {
            initialVector.getClass();
            float end2 = initialVelocity.a(i2);
            duration = Math.max(duration, spec.a.i(end2));
        }
        this.h = duration;
        // The velocity at the computed duration becomes the end velocity.
        this.f = g54.v(spec.a(duration, initialVector, initialVelocity));
        int size3 = this.f.b();
        for (int i3 = 0; i3 < size3; i3++) {
            dd endVelocity = this.f;
            float value = endVelocity.a(i3);
            float threshold = spec.e;
            // Each end velocity component is clamped to ±spec.e; for example, with a threshold of
            // 0.1, a value of -0.4 becomes -0.1.
            endVelocity.e(RangesKt.coerceIn(value, -threshold, threshold), i3);
        }
    }

    @Override
    public final boolean a() {
        // Always false for this animation.
        return false;
    }

    @Override
    public final long b() {
        return this.h;
    }

    @Override
    public final mt3 c() {
        return this.b;
    }

    /**
     * Before the end this is computed freshly from the spec with the initial vector and velocity,
     * not from any cached result.
     */
    @Override
    public final dd d(long time) {
        if (e(time)) {
            return this.f;
        }
        dd initial = this.d;
        dd end = this.e;
        return this.a.a(time, initial, end);
    }

    @Override
    public final Object f(long time) {
        if (e(time)) {
            return this.g;
        }
        Function1<Object, Object> convertFromVector = this.b.b;
        ny3 spec = this.a;
        // The value vector is allocated once and reused, so every call writes into the same buffer
        // before converting it.
        dd valueVector = spec.b;
        dd initial = this.d;
        if (valueVector == null) {
            spec.b = initial.c();
        }
        dd valueVector2 = spec.b;
        if (valueVector2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueVector");
            throw null;
        }
        int size = valueVector2.b();
        for (int i = 0; i < size; i++) {
            dd valueVector3 = spec.b;
            if (valueVector3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("valueVector");
                throw null;
            }
            // Each component depends only on its own initial value, its velocity and the time.
            valueVector3.e(spec.a.g(initial.a(i), this.e.a(i), time), i);
        }
        dd valueVector4 = spec.b;
        if (valueVector4 != null) {
            return convertFromVector.invoke(valueVector4);
        }
        Intrinsics.throwUninitializedPropertyAccessException("valueVector");
        throw null;
    }

    @Override
    public final Object g() {
        return this.g;
    }
}
