/*
 * Static helpers that set or clear one appearance bit on a WindowInsetsController. Each call
 * passes that bit as the mask, so other appearance bits stay as they are.
 */
package unnamed;

import android.view.WindowInsetsController;

public abstract class SystemBarsAppearance {

     public static void setLightStatusBars(final WindowInsetsController windowInsetsController) {
          // (8, 8) sets bit 8, and (0, 8) below clears it; the navigation pair does the same with
          // bit 16.
          windowInsetsController.setSystemBarsAppearance(8, 8);
     }

     public static void clearLightStatusBars(final WindowInsetsController windowInsetsController) {
          windowInsetsController.setSystemBarsAppearance(0, 8);
     }

     public static void setLightNavigationBars(final WindowInsetsController windowInsetsController) {
          windowInsetsController.setSystemBarsAppearance(16, 16);
     }

     public static void clearLightNavigationBars(final WindowInsetsController windowInsetsController) {
          windowInsetsController.setSystemBarsAppearance(0, 16);
     }
}
