/*
 * Static Compose key values made by passing Android KeyEvent key codes to Key, covering editing
 * letters, arrow and paging navigation, insert, enter, both delete keys, tab and the dedicated
 * clipboard keys. They are stored as raw long values so key events can be compared with them
 * directly.
 */
package unnamed;

import androidx.compose.ui.input.key.Key_androidKt;

public abstract class KeyConstants {
   /**
    * Letter codes follow the KeyEvent numbering that starts at 29 for A, so C is 29 + 2 = 31 and Z
    * is 29 + 25 = 54.
    */
   public static final long keyA = Key_androidKt.Key(29);
   public static final long keyC = Key_androidKt.Key(31);
   public static final long keyH = Key_androidKt.Key(36);
   public static final long keyV = Key_androidKt.Key(50);
   public static final long keyY = Key_androidKt.Key(53);
   public static final long keyX = Key_androidKt.Key(52);
   public static final long keyZ = Key_androidKt.Key(54);
   public static final long keyBackslash = Key_androidKt.Key(73);
   public static final long keyDpadLeft = Key_androidKt.Key(21);
   public static final long keyDpadRight = Key_androidKt.Key(22);
   public static final long keyDpadUp = Key_androidKt.Key(19);
   public static final long keyDpadDown = Key_androidKt.Key(20);
   public static final long keyPageUp = Key_androidKt.Key(92);
   public static final long keyPageDown = Key_androidKt.Key(93);
   public static final long keyMoveHome = Key_androidKt.Key(122);
   public static final long keyMoveEnd = Key_androidKt.Key(123);
   public static final long keyInsert = Key_androidKt.Key(124);
   public static final long keyEnter = Key_androidKt.Key(66);
   public static final long keyDeleteBackward = Key_androidKt.Key(67);
   public static final long keyDelete = Key_androidKt.Key(112);
   /**
    * Paste, cut and copy are standalone keys with their own codes, separate from the letter keys
    * above.
    */
   public static final long keyPaste = Key_androidKt.Key(279);
   public static final long keyCut = Key_androidKt.Key(277);
   public static final long keyCopy = Key_androidKt.Key(278);
   public static final long keyTab = Key_androidKt.Key(61);
}
