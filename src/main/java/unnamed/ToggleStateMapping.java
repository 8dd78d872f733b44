/*
 * Builds, once at class load, a table from ToggleableState ordinal to case number: On is 1,
 * Indeterminate is 2, Off is 3, and any constant not listed stays 0.
 */
package unnamed;

import androidx.compose.ui.state.ToggleableState;

// Maps ToggleableState ordinals to switch case indices.
public abstract class ToggleStateMapping {
    public static final int[] $SwitchMap$androidx$compose$ui$state$ToggleableState;

    static {
        int[] mapping = new int[ToggleableState.values().length];
        // Each assignment has its own guard, so a constant missing at runtime raises
        // NoSuchFieldError only for itself and leaves that slot at 0.
        try {
            mapping[ToggleableState.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToggleableState.Indeterminate.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToggleableState.Off.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$state$ToggleableState = mapping;
    }
}
