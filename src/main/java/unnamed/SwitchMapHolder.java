/*
 * Builds a lookup table from ValueType ordinals to small case numbers, for switch statements over
 * that enum, and publishes it through one static field.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$ValueType;

    // Ordinal lookup tables used by switch statements over enums
    static {
        // The table is sized to the number of ValueType constants, so slots with no assignment
        // stay 0 and match no case.
        int[] valueTypeMap = new int[ValueType.values().length];
        // Each entry is set in its own try block, so a NoSuchFieldError leaves only that slot at 0
        // and class initialization still completes.
        try {
            valueTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ValueType nz = ValueType.TEXT;
            valueTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ValueType nz = ValueType.TEXT;
            // Ordinal 4 maps to case 3. The ordinals are not set in order: ordinal 2, for example,
            // maps to case 7.
            valueTypeMap[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ValueType nz = ValueType.TEXT;
            valueTypeMap[7] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ValueType nz = ValueType.TEXT;
            valueTypeMap[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ValueType nz = ValueType.TEXT;
            valueTypeMap[3] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ValueType nz = ValueType.TEXT;
            valueTypeMap[2] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ValueType nz = ValueType.TEXT;
            valueTypeMap[6] = 8;
        } catch (NoSuchFieldError e) {}
        // This table is built the same way for OptionType, with ordinal 9 mapped to case 1 and
        // ordinal 13 to case 2.
        int[] optionTypeMap = new int[OptionType.values().length];
        try {
            optionTypeMap[9] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OptionType[] ws = OptionType.$VALUES;
            optionTypeMap[13] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ValueType = valueTypeMap;
    }
}
