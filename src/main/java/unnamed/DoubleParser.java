package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class DoubleParser extends BaseSurveyTask {
    public final static boolean isParsableDouble(final String value) {
        int start = 0;
        int end = value.length() - 1;

        // Any character at or below the space character counts as whitespace and is skipped at
        // both ends, so an empty or all-blank string fails at the next check.
        while (start <= end && value.charAt(start) <= ' ') {
            start++;
        }

        if (start > end) {
            return false;
        }

        // end never passes start, so a single remaining character is never trimmed away.
        while (end > start && value.charAt(end) <= ' ') {
            end--;
        }

        // At most one sign is consumed, and "+" alone then fails at the next check.
        if (value.charAt(start) == '+' || value.charAt(start) == '-') {
            start++;
        }

        if (start > end) {
            return false;
        }

        boolean isHex = false;

        // A leading zero may begin a hex prefix; a lone "0" or "-0" with nothing after it is
        // accepted at once.
        if (value.charAt(start) == '0') {
            int afterZero = start + 1;
            if (afterZero <= end) {
                char c = value.charAt(afterZero);
                // OR-ing with the space bit lowercases an ASCII letter, so both x and X match; the
                // same trick is used below for hex digits and for the exponent letter.
                int isValid = (c | ' ') == (int) 'x' ? 1 : 0;

                // Hexadecimal form: hex digits, an optional fraction, then a mandatory 'p' exponent
                if (isValid != 0) {
                    start += 2;
                    int startAtSecondDigit = start;

                    while (true) {
                        if (startAtSecondDigit > end) {
                            break;
                        }

                        c = value.charAt(startAtSecondDigit);
                        boolean isHexDigit;

                        isHexDigit = c >= '0' && c <= '9';
                        if (!isHexDigit) {
                            char it = (char) (c | ' ');
                            isHexDigit = it >= 'a' && it <= 'f';
                        }

                        if (isHexDigit) {
                            startAtSecondDigit++;
                        } else {
                            break;
                        }
                    }

                    // Hex needs digits before or after the point: "0x.p1" is rejected, but
                    // "0x.8p1" and "0x1p0" pass.
                    boolean hasIntegerDigits = start != startAtSecondDigit;

                    if (startAtSecondDigit <= end) {
                        boolean hasFractionDigits = false;
                        if (value.charAt(startAtSecondDigit) == '.') {
                            int fractionStart = startAtSecondDigit + 1;
                            int fractionEnd = fractionStart;

                            while (true) {
                                if (fractionEnd > end) {
                                    break;
                                }

                                char c2 = value.charAt(fractionEnd);
                                boolean isValidDouble;

                                isValidDouble = c2 >= '0' && c2 <= '9';
                                if (!isValidDouble) {
                                    char it = (char) (c2 | ' ');
                                    isValidDouble = it >= 'a' && it <= 'f';
                                }

                                if (isValidDouble) {
                                    fractionEnd++;
                                } else {
                                    break;
                                }
                            }

                            hasFractionDigits = fractionStart != fractionEnd;
                            startAtSecondDigit = fractionEnd;
                        }

                        start = hasIntegerDigits || hasFractionDigits ? startAtSecondDigit : -1;
                    } else {
                        // Running out of text right after the hex digits means there is no
                        // exponent, so "0x1A" fails here; "0x1." fails at the next check for the
                        // same reason.
                        start = -1;
                    }

                    if (start == -1) {
                        return false;
                    }

                    if (start > end) {
                        return false;
                    }

                    isHex = true;
                }
            } else {
                return true;
            }
        }

        // Decimal path, also reached by leading zeros that are not a hex prefix, such as "007".
        if (!isHex) {
            int startAtDigit = start;

            while (true) {
                if (startAtDigit > end) {
                    break;
                }

                boolean isZeroToNine;

                char digit = value.charAt(startAtDigit);

                isZeroToNine = digit >= '0' && digit <= '9';
                if (isZeroToNine) {
                    startAtDigit++;
                } else {
                    break;
                }
            }

            boolean hasIntegerDigits = start != startAtDigit;

            // Digits that reach the end make a complete integer such as "42", which is accepted by
            // the start > end check below.
            if (startAtDigit > end) {
                start = startAtDigit;
            } else {
                boolean hasFractionDigits = false;

                if (value.charAt(startAtDigit) == '.') {
                    int startAtDotNextChar = startAtDigit + 1;
                    start = startAtDotNextChar;

                    while (true) {
                        if (start > end) {
                            break;
                        }

                        boolean isFractionDigit;

                        char fractionChar = value.charAt(start);

                        isFractionDigit = fractionChar >= '0' && fractionChar <= '9';
                        if (isFractionDigit) {
                            start++;
                        } else {
                            break;
                        }
                    }

                    hasFractionDigits = startAtDotNextChar != start;
                } else {
                    start = startAtDigit;
                }

                // With no digits on either side of an optional point, the rest must be exactly NaN
                // or Infinity: three remaining characters (end equals start + 2) select NaN, eight
                // select Infinity, and any other length fails.
                if (!hasIntegerDigits && !hasFractionDigits) {
                    String constant;

                    if (end == start + 2) {
                        constant = "NaN";
                    } else if (end == start + 7) {
                        constant = "Infinity";
                    } else {
                        constant = null;
                    }

                    // The word is taken only when the call's result equals start, and it then
                    // consumes the rest, so no exponent or suffix may follow NaN or Infinity.
                    if (constant == null || jf3.z0(value, constant, start, false) != start) {
                        start = -1;
                    } else {
                        start = end + 1;
                    }
                }
            }

            if (start == -1) {
                return false;
            }

            if (start > end) {
                return true;
            }
        }

        // Shared tail for both forms: start now points just past the significand, where only the
        // exponent letter may begin, p for hex and e for decimal.
        int startAtExponent = start + 1;

        int expectedExponentChar = isHex ? 'p' : 'e';

        char startsWithExponent = (char) (value.charAt(start) | ' ');

        if (startsWithExponent != expectedExponentChar) {
            // "1.5f" passes because the suffix is the last character, "1.5fx" fails, and a hex
            // literal never takes a suffix here.
            boolean isSuffix = !isHex && (startsWithExponent == 'f' || startsWithExponent == 'd');
            // A decimal literal may end with an 'f' or 'd' suffix.
            return isSuffix && (startAtExponent > end);
        }

        // An exponent letter must be followed by something, so "1e" fails.
        if (startAtExponent > end) {
            return false;
        }

        // One sign is allowed after the letter, but "1e+" still fails because no digit follows.
        if (value.charAt(startAtExponent) == '+' || value.charAt(startAtExponent) == '-') {
            startAtExponent = start + 2;

            if (startAtExponent > end) {
                return false;
            }
        }

        int startAtExponentDigit = startAtExponent;

        while (true) {
            if (startAtExponentDigit > end) {
                break;
            }

            boolean isZeroToNine;

            char exponentChar = value.charAt(startAtExponentDigit);

            isZeroToNine = exponentChar >= '0' && exponentChar <= '9';
            if (isZeroToNine) {
                startAtExponentDigit++;
            } else {
                break;
            }
        }

        // Every remaining character was a digit, so forms such as "1e10" and "2E-3" pass.
        if (startAtExponentDigit > end) {
            return true;
        }

        // Otherwise only one trailing character may remain, and only after at least one exponent
        // digit; it must match one of the two codes compared below, and anything else fails.
        if (startAtExponentDigit == end && startAtExponentDigit != startAtExponent) {
            char startsWithExponentDigit = (char) (value.charAt(startAtExponentDigit) | ' ');
            return startsWithExponentDigit == 102 || startsWithExponentDigit == 100;
        }

        return false;
    }

    /**
     * A null receiver throws instead of returning null. A string that fails the grammar check
     * returns null without parseDouble being called, and a NumberFormatException from parseDouble
     * also yields null.
     */
    public static Double toDoubleOrNull(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        try {
            if (isParsableDouble(value)) {
                // The original untrimmed string is passed in; Double.parseDouble itself ignores
                // leading and trailing whitespace.
                return Double.parseDouble(value);
            } else {
                return null;
            }
        } catch (NumberFormatException e) {
            return null;
        }
    }

}
