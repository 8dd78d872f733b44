/*
 * Fills static constants once, when the class loads. The float sizes come from Dp.constructor_impl
 * applied to float literals, and the ints are plain literals. No value depends on input, so each
 * one stays fixed for the life of the process.
 */
package unnamed;

import unnamed.Dp;

// Fixed Dp sizes and integer values.
public abstract class DatePickerDimens {
    public static final float size28;
    public static final int value10;
    public static final float size24;
    public static final int value11;
    public static final int value26;
    public static final float size40;
    public static final float size32;
    public static final float size2;
    public static final int value5;
    public static final float size52;
    public static final int value24;
    /**
     * Holds the same 24 as value24 but is kept as a separate constant.
     */
    public static final int secondValue24;
    public static final float size16;
    public static final int value39;
    /**
     * Holds the same 39 as value39, again as a separate field.
     */
    public static final int secondValue39;

    static {
        float twentyEight = (float) 28.0;
        Dp.constructor_impl(twentyEight);
        size28 = Dp.constructor_impl(twentyEight);
        value10 = 10;
        float twentyFour = (float) 24.0;
        Dp.constructor_impl(twentyFour);
        size24 = Dp.constructor_impl(twentyFour);
        value11 = 11;
        float sixteen = (float) 16.0;
        Dp.constructor_impl(sixteen);
        value26 = 26;
        size40 = Dp.constructor_impl((float) 40.0);
        size32 = Dp.constructor_impl((float) 32.0);
        size2 = Dp.constructor_impl((float) 2.0);
        value5 = 5;
        size52 = Dp.constructor_impl((float) 52.0);
        value24 = 24;
        secondValue24 = 24;
        Dp.constructor_impl(sixteen);
        // size16 reuses the sixteen local declared before value26 was set.
        size16 = Dp.constructor_impl(sixteen);
        value39 = 39;
        Dp.constructor_impl(sixteen);
        secondValue39 = 39;
        Dp.constructor_impl(twentyFour);
        Dp.constructor_impl(twentyFour);
    }
}
