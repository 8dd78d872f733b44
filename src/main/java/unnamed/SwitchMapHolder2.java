/*
 * Builds lookup tables that turn an enum constant's ordinal into a small case number for switch
 * statements, and publishes one table for MarkerStyle and one for ActionType. All work happens in
 * the static initializer, which runs once when the class is first initialised, so both arrays are
 * complete before any code can read them. Each array is sized by the enum's values().length, and
 * slots that get no assignment keep Java's default of 0, a value no case here uses.
 */
package unnamed;

// Ordinal lookup tables for switches over enum values.
public abstract class SwitchMapHolder2 {
    /**
     * Indexed by MarkerStyle.ordinal(): ordinals 1 through 33 hold a case number equal to the
     * ordinal, ordinal 0 holds 34, and any ordinal above 33 holds 0.
     */
    public static final int[] $SwitchMap$unnamed$MarkerStyle;
    /**
     * Indexed by ActionType.ordinal(): only ordinal 9 (case 1) and ordinal 13 (case 2) are set,
     * and every other slot holds 0.
     */
    public static final int[] $SwitchMap$unnamed$ActionType;

    static {
        int[] mediaTypes = new int[MediaType.values().length];
        try {
            mediaTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MediaType type = MediaType.PHOTO;
            mediaTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MediaType type = MediaType.PHOTO;
            mediaTypes[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] contentKinds = new int[ContentKind.values().length];
        try {
            contentKinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ContentKind kind = ContentKind.IMAGE;
            contentKinds[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ContentKind kind = ContentKind.IMAGE;
            contentKinds[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] fieldTypes = new int[FieldType.values().length];
        try {
            fieldTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType field = FieldType.TEXT;
            fieldTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType field = FieldType.TEXT;
            fieldTypes[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType field = FieldType.TEXT;
            fieldTypes[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType field = FieldType.TEXT;
            fieldTypes[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType field = FieldType.TEXT;
            fieldTypes[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType field = FieldType.TEXT;
            fieldTypes[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType field = FieldType.TEXT;
            fieldTypes[7] = 8;
        } catch (NoSuchFieldError e) {}
        // The writes below reach index 33, so MarkerStyle must have at least 34 constants; with
        // fewer, the store throws ArrayIndexOutOfBoundsException, which the NoSuchFieldError
        // handlers do not catch, and class initialisation fails.
        int[] markerStyles = new int[MarkerStyle.values().length];
        // Each store has its own try, so a NoSuchFieldError raised when a referenced enum constant
        // is missing at run time skips only that one entry and leaves its slot at 0 instead of
        // aborting the whole table.
        try {
            // Example: a style with ordinal 1 reads markerStyles[1] = 1, and one with ordinal 5
            // reads markerStyles[5] = 5, so the switch jumps to case 1 or case 5.
            markerStyles[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[9] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[10] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[11] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[12] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[13] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[14] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[15] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[16] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[17] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[18] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[19] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[20] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[21] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[22] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[23] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[24] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[25] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[26] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[27] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[28] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[29] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[30] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[31] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[32] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            markerStyles[33] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerStyle style = MarkerStyle.PIN;
            // Ordinal 0 is written last and gets 34, so the first declared style maps to the
            // highest case number rather than to 1.
            markerStyles[0] = 34;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all 34 entries are stored, so it never holds a partly
        // filled table.
        $SwitchMap$unnamed$MarkerStyle = markerStyles;
        // ActionType follows the same pattern, but only two of its ordinals are given cases.
        int[] actionTypes = new int[ActionType.values().length];
        try {
            // Example: an action with ordinal 9 reads 1 and one with ordinal 13 reads 2, while
            // ordinal 0 or 10 reads 0 and matches no case.
            actionTypes[9] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ActionType[] all = ActionType.values();
            // Index 13 requires ActionType to have at least 14 constants; otherwise
            // ArrayIndexOutOfBoundsException escapes the NoSuchFieldError handler and
            // initialisation fails.
            actionTypes[13] = 2;
        } catch (NoSuchFieldError e) {}
        // The field is published after both entries are set, as with the MarkerStyle table.
        $SwitchMap$unnamed$ActionType = actionTypes;
    }
}
