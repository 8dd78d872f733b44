/*
 * Animation curve driven by a damped spring with a given damping ratio and stiffness, with
 * distances divided by scale before the spring maths. Values and velocities come from one
 * SpringSolver that advances from the start state by the play time in milliseconds and returns
 * both numbers packed in one long. The duration is estimated from the spring's characteristic
 * roots as the time at which the scaled displacement reaches one unit from the target.
 */
package unnamed;

public final class SpringInterpolator implements FloatAnimationCurve {
    public final float scale;
    public final SpringSolver solver;

    public SpringInterpolator(float dampingRatio, float stiffness, float scale) {
        this.scale = scale;
        SpringSolver spring = new SpringSolver();
        double sqrt = Math.sqrt(50.0d);
        spring.target = 1.0f;
        spring.naturalFrequency = sqrt;
        spring.dampingRatio = 1.0f;
        // A negative damping ratio is rejected; zero is allowed and leads to the unbounded
        // duration below.
        if (dampingRatio < 0.0f) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        spring.dampingRatio = dampingRatio;
        spring.initialized = false;
        float currentStiffness = (float) (sqrt * sqrt);
        if (currentStiffness <= 0.0f) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        // The solver keeps the square root of the stiffness as its natural frequency, and
        // getDurationNanos squares it back.
        spring.naturalFrequency = Math.sqrt(stiffness);
        spring.initialized = false;
        this.solver = spring;
    }

    @Override // unnamed.FloatAnimationCurve
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        SpringSolver spring = this.solver;
        double naturalFrequency = spring.naturalFrequency;
        float stiffness = (float) (naturalFrequency * naturalFrequency);
        float dampingRatio = spring.dampingRatio;
        float scale = this.scale;
        // Distances are taken relative to the target and divided by scale, so the one-unit
        // threshold below equals scale units for the caller: with scale 0.01, the spring counts as
        // settled within 0.01 of the target.
        float scaledDisplacement = (initialValue - targetValue) / scale;
        float scaledVelocity = initialVelocity / scale;
        long durationMillis;
        if (dampingRatio == 0.0f) {
            // Without damping the spring never settles; 9223372036854 ms times 1,000,000 stays
            // just under Long.MAX_VALUE, so this is the largest duration that avoids overflow.
            durationMillis = 9223372036854L;
        } else {
            double stiffnessValue = stiffness;
            double damping = dampingRatio;
            double velocity = scaledVelocity;
            double displacement = scaledDisplacement;
            double delta = 1.0f;
            // These are the roots of r² + 2ζ√k·r + k = 0; for k 100 and ζ 0.5, the coefficient is
            // 10 and the discriminant is 100 − 400 = −300, giving roots −5 ± 8.66i.
            double dampingCoefficient = damping * 2.0d * Math.sqrt(stiffnessValue);
            double discriminant = dampingCoefficient * dampingCoefficient - stiffnessValue * 4.0d;
            double negatedCoefficient = -dampingCoefficient;
            ComplexDouble firstRoot;
            if (discriminant < 0.0d) {
                firstRoot = new ComplexDouble(0.0d, Math.sqrt(Math.abs(discriminant)));
            } else {
                firstRoot = new ComplexDouble(Math.sqrt(discriminant), 0.0d);
            }
            // First root (−c + √disc)/2; the second root below takes the opposite sign for the
            // square-root term and its imaginary part.
            firstRoot.real = (firstRoot.real + negatedCoefficient) * 0.5d;
            firstRoot.imaginary *= 0.5d;
            ComplexDouble secondRoot;
            if (discriminant < 0.0d) {
                secondRoot = new ComplexDouble(0.0d, Math.sqrt(Math.abs(discriminant)));
            } else {
                secondRoot = new ComplexDouble(Math.sqrt(discriminant), 0.0d);
            }
            double secondReal = secondRoot.real;
            double minusOne = -1;
            double secondImaginary = secondRoot.imaginary * minusOne;
            secondRoot.real = (secondReal * minusOne + negatedCoefficient) * 0.5d;
            secondRoot.imaginary = secondImaginary * 0.5d;
            if (displacement == 0.0d && velocity == 0.0d) {
                durationMillis = 0L;
            } else {
                // Flipping the velocity together with the displacement sign lets the code below
                // treat the displacement as positive.
                if (displacement < 0.0d) {
                    velocity = -velocity;
                }
                double absDisplacement = Math.abs(displacement);
                double change = Double.MAX_VALUE;
                double time;
                if (damping > 1.0d) {
                    // Overdamped: two real roots, refined with Newton's method.
                    double rootOne = firstRoot.real;
                    double rootTwo = secondRoot.real;
                    double rootDifference = rootOne - rootTwo;
                    // Solves c1 + c2 = |d| and r1·c1 + r2·c2 = v, so that x(t) = c1·e^(r1 t) +
                    // c2·e^(r2 t) matches the start position and velocity.
                    double coefficientTwo = (rootOne * absDisplacement - velocity) / rootDifference;
                    double coefficientOne = absDisplacement - coefficientTwo;
                    // The first guess is the time each term alone takes to shrink to one unit; the
                    // later of the two finite results is kept.
                    time = Math.log(Math.abs(delta / coefficientOne)) / rootOne;
                    double otherTime = Math.log(Math.abs(delta / coefficientTwo)) / rootTwo;
                    if (!Double.isInfinite(time) && !Double.isNaN(time)) {
                        if (!Double.isInfinite(otherTime) && !Double.isNaN(otherTime)) {
                            time = Math.max(time, otherTime);
                        }
                    } else {
                        time = otherTime;
                    }
                    double scaledOne = coefficientOne * rootOne;
                    // Time where x'(t) = 0, the extremum of the displacement; a positive value
                    // means the curve turns round before settling.
                    double inflectionTime = Math.log(scaledOne / (-coefficientTwo * rootTwo)) / (rootTwo - rootOne);
                    if (!Double.isNaN(inflectionTime) && !(inflectionTime <= 0.0d)) {
                        if (inflectionTime > 0.0d) {
                            double firstTerm = Math.exp(rootOne * inflectionTime) * coefficientOne;
                            // If the curve at that extremum does not fall past −1, the solver
                            // looks for x = +1 (delta becomes −1). Otherwise it looks for the
                            // crossing of −1, starting from the inflection point where x''(t) = 0.
                            if (-(Math.exp(inflectionTime * rootTwo) * coefficientTwo + firstTerm) < delta) {
                                if (coefficientTwo > 0.0d && coefficientOne < 0.0d) {
                                    time = 0.0d;
                                }
                                delta = -delta;
                            } else {
                                time = Math.log(-(coefficientTwo * rootTwo * rootTwo) / (scaledOne * rootOne)) / rootDifference;
                            }
                        } else {
                            time = Math.log(-(coefficientTwo * rootTwo * rootTwo) / (scaledOne * rootOne)) / rootDifference;
                        }
                    } else {
                        delta = -delta;
                    }
                    double firstDerivative = Math.exp(rootOne * time) * scaledOne;
                    double scaledTwo = coefficientTwo * rootTwo;
                    // Newton's method is skipped when the slope at the guess is almost zero, since
                    // dividing by it would throw the step far off.
                    if (!(Math.abs(Math.exp(rootTwo * time) * scaledTwo + firstDerivative) < 1.0E-4d)) {
                        int iteration = 0;
                        // Newton steps stop once a step moves less than 0.001 s, or after 100
                        // iterations.
                        while (change > 0.001d && iteration < 100) {
                            iteration++;
                            double exponentOne = rootOne * time;
                            double termOne = Math.exp(exponentOne) * coefficientOne;
                            double exponentTwo = rootTwo * time;
                            double value = Math.exp(exponentTwo) * coefficientTwo + termOne + delta;
                            double derivativeOne = Math.exp(exponentOne) * scaledOne;
                            double nextTime = time - value / (Math.exp(exponentTwo) * scaledTwo + derivativeOne);
                            change = Math.abs(time - nextTime);
                            time = nextTime;
                        }
                    }
                } else if (damping < 1.0d) {
                    // Underdamped: envelope of the oscillation.
                    double decay = firstRoot.real;
                    // Coefficient of the sine term; the settle time is when the envelope √(A² +
                    // |d|²)·e^(decay·t) falls to one unit. For k 100, ζ 0.5, |d| 100 and v 0: A ≈
                    // 57.7, the amplitude is ≈ 115.5, and t = ln(1/115.5)/−5 ≈ 0.95 s, returned as
                    // 949,000,000 ns.
                    double coefficient = (velocity - decay * absDisplacement) / firstRoot.imaginary;
                    time = Math.log(delta / Math.sqrt(coefficient * coefficient + absDisplacement * absDisplacement)) / decay;
                } else {
                    // Critically damped: repeated root, refined with Newton's method.
                    double root = firstRoot.real;
                    double scaledDisplacementTerm = root * absDisplacement;
                    // With the repeated root, x(t) = (|d| + c·t)·e^(r t), where c = v − r·|d|.
                    double coefficient = velocity - scaledDisplacementTerm;
                    time = Math.log(Math.abs(delta / absDisplacement)) / root;
                    double log;
                    double startLog = log = Math.log(Math.abs(delta / coefficient));
                    // Six fixed-point rounds of L = ln|1/c| − ln|L/r| solve c·t·e^(r t) = 1 for L
                    // = r·t, giving the time at which that term alone reaches one unit.
                    for (int i = 0; i < 6; i++) {
                        log = startLog - Math.log(Math.abs(log / root));
                    }
                    double otherTime = log / root;
                    if (!Double.isInfinite(time) && !Double.isNaN(time)) {
                        if (!Double.isInfinite(otherTime) && !Double.isNaN(otherTime)) {
                            time = Math.max(time, otherTime);
                        }
                    } else {
                        time = otherTime;
                    }
                    // Time where x'(t) = 0, with peak the value of x at that time; as in the
                    // overdamped case, they decide whether to solve for +1 or −1 and where to
                    // start.
                    double inflectionTime = -(scaledDisplacementTerm + coefficient) / (root * coefficient);
                    double exponent = root * inflectionTime;
                    double displacementTerm = Math.exp(exponent) * absDisplacement;
                    double peak = Math.exp(exponent) * (coefficient * inflectionTime) + displacementTerm;
                    if (!Double.isNaN(inflectionTime) && !(inflectionTime <= 0.0d)) {
                        if (inflectionTime > 0.0d && -peak < delta) {
                            delta = -delta;
                            time = coefficient < 0.0d && absDisplacement > 0.0d ? 0.0d : time;
                        } else {
                            // Start at the inflection point, where x''(t) = 0, before solving for
                            // the crossing of −1.
                            time = -(2.0d / root) - absDisplacement / coefficient;
                        }
                    } else {
                        delta = -delta;
                    }
                    int iteration = 0;
                    while (change > 0.001d && iteration < 100) {
                        iteration++;
                        double stepExponent = root * time;
                        // Newton step on x(t) + delta with the derivative e^(r t)·((1 + r t)·c +
                        // r·|d|), under the same 0.001 s and 100-iteration limits.
                        double nextTime = time
                                - (Math.exp(stepExponent) * (coefficient * time + absDisplacement) + delta)
                                / (Math.exp(stepExponent) * ((1 + stepExponent) * coefficient + scaledDisplacementTerm));
                        change = Math.abs(time - nextTime);
                        time = nextTime;
                    }
                }
                // Seconds are truncated to whole milliseconds, and the return scales them to
                // nanoseconds, so every duration is a multiple of 1 ms.
                durationMillis = (long) (time * 1000.0d);
            }
        }
        return durationMillis * 1000000L;
    }

    @Override // unnamed.FloatAnimationCurve
    public final float getInitialVelocity(float initialValue, float targetValue, float initialVelocity) {
        // Always reports zero, whatever the arguments.
        return 0.0f;
    }

    @Override // unnamed.FloatAnimationCurve
    public final float getValue(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Play time is truncated to whole milliseconds before the solver runs.
        long playTimeMillis = playTimeNanos / 1000000;
        SpringSolver spring = this.solver;
        // The one solver's target is overwritten on each call, so the instance carries this state
        // between calls.
        spring.target = targetValue;
        // The low 32 bits of the packed result hold the value's float bits; getVelocity reads the
        // high 32 bits.
        return Float.intBitsToFloat((int) (spring.advance(initialValue, initialVelocity, playTimeMillis) & 4294967295L));
    }

    @Override // unnamed.FloatAnimationCurve
    public final float getVelocity(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long playTimeMillis = playTimeNanos / 1000000;
        SpringSolver spring = this.solver;
        spring.target = targetValue;
        return Float.intBitsToFloat((int) (spring.advance(initialValue, initialVelocity, playTimeMillis) >> 32));
    }
}
