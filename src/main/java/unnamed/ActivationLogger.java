/*
 * Routes debug logging for javax.activation to a java.util.logging logger at FINE, and also echoes
 * to stdout when the javax.activation.debug system property is true.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ActivationLogger {
   public static final Level level = Level.FINE;
   public static final boolean debugEnabled;
   public static final Logger logger;

   public static boolean isLoggable() {
      // True when the stdout flag is on, even if the logger would drop FINE records.
      return debugEnabled || logger.isLoggable(level);
   }

   public static void logException(Exception ex, String msg) {
      if (debugEnabled) {
         System.out.println(msg + "; Exception: " + ex);
      }

      logger.log(level, msg, ex);
   }

   public static void logMessage(String msg) {
      if (debugEnabled) {
         System.out.println(msg);
      }

      logger.log(level, msg);
   }

   static {
      boolean enabled;
      try {
         enabled = Boolean.getBoolean("javax.activation.debug");
      } catch (Throwable ignored) {
         enabled = false;
      }

      debugEnabled = enabled;
      logger = Logger.getLogger("javax.activation");
   }
}
