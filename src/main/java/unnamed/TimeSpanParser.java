/*
 * Two unrelated jobs share one mutable position field. parseFloat scans a decimal number with
 * optional sign, fraction and exponent. It collects significant digits in a long mantissa, tracks
 * a decimal exponent, scales with the power-of-ten tables, and leaves position just after the text
 * it consumed. The TimeSpanSource methods reuse position as a step count and as a threshold:
 * selectByTimeout compares j against position times 1,000,000. pickLast always returns its last
 * argument, and getBaseCount returns 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSpanParser implements TimeSpanSource {
    /**
     * Shared instance whose position starts at 0.
     */
    public static final TimeSpanParser INSTANCE = new TimeSpanParser(0);

    /**
     * Index k holds 10^k, for k from 0 to 38.
     */
    public static final float[] POSITIVE_POWERS_OF_TEN = {1.0f, 10.0f, 100.0f, 1000.0f, 10000.0f, 100000.0f, 1000000.0f, 1.0E7f, 1.0E8f, 1.0E9f, 1.0E10f, 1.0E11f, 1.0E12f, 1.0E13f, 1.0E14f, 1.0E15f, 1.0E16f, 1.0E17f, 1.0E18f, 1.0E19f, 1.0E20f, 1.0E21f, 1.0E22f, 1.0E23f, 1.0E24f, 1.0E25f, 1.0E26f, 1.0E27f, 1.0E28f, 1.0E29f, 1.0E30f, 1.0E31f, 1.0E32f, 1.0E33f, 1.0E34f, 1.0E35f, 1.0E36f, 1.0E37f, 1.0E38f};

    /**
     * Index k holds 10^-k, for k from 0 to 38.
     */
    public static final float[] NEGATIVE_POWERS_OF_TEN = {1.0f, 0.1f, 0.01f, 0.001f, 1.0E-4f, 1.0E-5f, 1.0E-6f, 1.0E-7f, 1.0E-8f, 1.0E-9f, 1.0E-10f, 1.0E-11f, 1.0E-12f, 1.0E-13f, 1.0E-14f, 1.0E-15f, 1.0E-16f, 1.0E-17f, 1.0E-18f, 1.0E-19f, 1.0E-20f, 1.0E-21f, 1.0E-22f, 1.0E-23f, 1.0E-24f, 1.0E-25f, 1.0E-26f, 1.0E-27f, 1.0E-28f, 1.0E-29f, 1.0E-30f, 1.0E-31f, 1.0E-32f, 1.0E-33f, 1.0E-34f, 1.0E-35f, 1.0E-36f, 1.0E-37f, 1.0E-38f};
    public int position = 0;

    public TimeSpanParser(int position) {
        this.position = position;
    }

    /**
     * Parses a decimal float from text[start, end), leaving position after the last consumed character.
     * Returns NaN for malformed or out-of-range input.
     */
    public float parseFloat(int start, int end, String text) {
        // position is reset to start even when the range is empty, so callers can see where
        // parsing stopped.
        this.position = start;
        if (start >= end) {
            return Float.NaN;
        }
        char sign = text.charAt(start);
        boolean isNegative = false;
        // A leading sign is consumed; only '-' makes the result negative.
        if (sign == '+') {
            this.position++;
        } else if (sign == '-') {
            isNegative = true;
            this.position++;
        }
        int numStart = this.position;
        long mantissa = 0L;
        int nDigits = 0;
        // Zeros after the first significant digit that are not yet folded into the mantissa; later the decimal exponent.
        int exponentBias = 0;
        // Counts zeros seen before the first nonzero digit, including zeros after the dot. "0.05"
        // counts two.
        int zeros = 0;
        boolean dotSeen = false;
        int dotPosition = 0;
        while (this.position < end) {
            char ch = text.charAt(this.position);
            if (ch == '0') {
                // Zeros after a significant digit are held back in exponentBias and multiplied
                // into the mantissa only if another nonzero digit follows. "120" ends with
                // mantissa 12 and exponentBias 1.
                if (nDigits == 0) {
                    zeros++;
                } else {
                    exponentBias++;
                }
            } else if (ch >= '1' && ch <= '9') {
                nDigits += exponentBias;
                for (; exponentBias > 0; exponentBias--) {
                    // 922337203685477580 is Long.MAX_VALUE / 10, so multiplying any mantissa at or
                    // below it by 10 cannot overflow.
                    if (mantissa > 922337203685477580L) {
                        return Float.NaN;
                    }
                    mantissa *= 10L;
                }
                if (mantissa > 922337203685477580L) {
                    return Float.NaN;
                }
                mantissa = mantissa * 10L + (ch - '0');
                nDigits++;
                // Adding the last digit can still wrap: 922337203685477580 * 10 + 8 exceeds
                // Long.MAX_VALUE and turns negative.
                if (mantissa < 0L) {
                    return Float.NaN;
                }
            } else {
                // Any character other than a digit or the first dot ends the number, so a second
                // dot stops the scan.
                if (ch != '.' || dotSeen) {
                    break;
                }
                // The dot position is stored relative to numStart, which lies after any sign.
                dotPosition = this.position - numStart;
                dotSeen = true;
            }
            this.position++;
        }
        if (dotSeen && this.position == dotPosition + 1) {
            return Float.NaN;
        }
        // Only zeros, as in "000", gives zero with one digit counted; no digits at all, as in "."
        // or "", gives NaN.
        if (nDigits == 0) {
            if (zeros == 0) {
                return Float.NaN;
            }
            nDigits = 1;
        }
        if (dotSeen) {
            // Converts the dot position to an exponent. For "0.05": dotPosition 1, zeros 2,
            // nDigits 1, so the exponent is -2 and the result is 5 * 10^-2.
            exponentBias = (dotPosition - zeros) - nDigits;
        }
        if (this.position < end) {
            char c2 = text.charAt(this.position);
            // For "1.5e3", the scan stopped at 'e' with mantissa 15 and exponent -1; the exponent
            // part adds 3, giving 15 * 10^2 = 1500.
            if (c2 == 'E' || c2 == 'e') {
                this.position++;
                if (this.position == end) {
                    return Float.NaN;
                }
                char esign = text.charAt(this.position);
                boolean znaksie = false;
                boolean eFail = false;
                if (esign == '+') {
                    znaksie = false;
                    this.position++;
                } else if (esign == '-') {
                    znaksie = true;
                    this.position++;
                } else if (esign <= '9' && esign >= '0') {
                    znaksie = false;
                } else {
                    eFail = true;
                    // With no sign or digit after the marker, position steps back onto the 'e', so
                    // "2ex" returns 2 and leaves position at 'e'.
                    this.position--;
                }
                if (!eFail) {
                    int eStart = this.position;
                    int eRes = 0;
                    while (this.position < end) {
                        char echar = text.charAt(this.position);
                        if (echar < 48 || echar > 57) {
                            break;
                        }
                        // Keeps eRes * 10 + 9 within int range.
                        if (eRes > (Integer.MAX_VALUE - 9) / 10) {
                            return Float.NaN;
                        }
                        eRes = (eRes * 10) + (echar - '0');
                        this.position++;
                    }
                    // A marker with a sign but no digits, such as "1e+", is rejected.
                    if (this.position == eStart) {
                        return Float.NaN;
                    }
                    if (znaksie) {
                        exponentBias -= eRes;
                    } else {
                        exponentBias += eRes;
                    }
                }
            }
        }
        // eff is roughly the decimal magnitude, the exponent plus the digit count; values outside
        // 39 down to -44 are rejected as out of float range.
        int eff = exponentBias + nDigits;
        if (eff > 39 || eff < -44) {
            return Float.NaN;
        }
        float result = mantissa;
        // A zero mantissa skips scaling, so "0.000" returns 0 without touching the tables.
        if (mantissa != 0) {
            if (exponentBias > 0) {
                result *= POSITIVE_POWERS_OF_TEN[exponentBias];
            } else if (exponentBias < 0) {
                // Exponents below -38 are first reduced in steps of 1e-20 until the table can be
                // indexed; -40 becomes -20 after one step.
                while (exponentBias < -38) {
                    result = (float) (result * 1e-20);
                    exponentBias += 20;
                }
                result *= NEGATIVE_POWERS_OF_TEN[-exponentBias];
            }
        }
        // The sign is applied last, so "-0" yields -0.0f.
        return isNegative ? -result : result;
    }

    @Override
    public int getBaseCount() {
        return 0;
    }

    @Override
    public Instant2 pickLast(long j, Instant2 instant2, Instant2 instant22, Instant2 instant23) {
        return instant23;
    }

    @Override
    public Instant2 selectByTimeout(long j, Instant2 instant2, Instant2 instant22, Instant2 instant23) {
        // Returns the first instant when j is below position * 1,000,000, otherwise the second.
        return j < ((long) this.position) * 1000000 ? instant2 : instant22;
    }

    @Override
    public int getStepCount() {
        // position doubles as the step count.
        return this.position;
    }

    /**
     * completionBehavior is only checked for null; it is not stored.
     */
    public TimeSpanParser(int position, CompletionBehavior completionBehavior) {
        Intrinsics.checkNotNullParameter(completionBehavior, "completionBehavior");
        this.position = position;
    }

    public TimeSpanParser() {}
}
