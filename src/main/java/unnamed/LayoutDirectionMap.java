package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

// Lookup table for switching over LayoutDirection values.
public abstract class LayoutDirectionMap {
    /**
     * Indexed by enum ordinal: Ltr maps to 1, Rtl to 2, and any other slot stays 0.
     */
    public static final int[] $SwitchMap$androidx$compose$ui$unit$LayoutDirection;

    static {
        int[] ordinals = new int[LayoutDirection.values().length];
        try {
            ordinals[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$compose$ui$unit$LayoutDirection = ordinals;
    }
}
