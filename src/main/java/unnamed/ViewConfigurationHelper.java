/*
 * Thin static wrappers that forward to ViewConfiguration for the scaled hover slop and for whether
 * menu shortcuts should show when a keyboard is present.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ViewConfigurationHelper {
   public static int getHoverSlop(ViewConfiguration configuration) {
      return configuration.getScaledHoverSlop();
   }

   public static boolean shouldShowMenuShortcuts(ViewConfiguration configuration) {
      return configuration.shouldShowMenuShortcutsWhenKeyboardPresent();
   }
}
