/*
 * Builds a lookup table that turns SwitchedEnum constant positions into switch case numbers 1, 2
 * and 3.
 */
package unnamed;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$SwitchedEnum;

    static {
        // Sized by the enum's constant count, so any position not set below stays 0.
        int[] ordinals = new int[SwitchedEnum.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$SwitchedEnum = ordinals;
    }
}
