/*
 * Maps each ToggleableState ordinal to a fixed case number (On 1, Off 2, Indeterminate 3) for
 * switches. A constant missing at run time is caught and leaves its slot 0.
 */
package unnamed;

import androidx.compose.ui.state.ToggleableState;

public abstract class ToggleableStateSwitchMap {
    public static final int[] $SwitchMap$androidx$compose$ui$state$ToggleableState;

    static {
        int[] map = new int[ToggleableState.values().length];
        try {
            map[ToggleableState.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ToggleableState.Off.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ToggleableState.Indeterminate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$compose$ui$state$ToggleableState = map;
    }
}
