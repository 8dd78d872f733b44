/*
 * Gathers unrelated static helpers. The string builders append ints and text in a fixed order. The
 * hash combiners all compute (hash(value) + seed) * multiplier, so a previous result can be passed
 * back in as the seed to build up a composite hash. A close helper picks the release call by the
 * argument's runtime type. Two Compose helpers store or fetch remembered values, and a lookup maps
 * small state codes to names.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineScope;

public abstract class CoreUtils {
   // library copy cut: addPair, addRecord (CameraX stream-combination builders)

   public static void appendAll(StringBuilder builder, int first, String firstText, int second, String secondText) {
      // Values are appended in argument order with no separators, so appendAll(sb, 3, "x", 4, "y")
      // adds "3x4y".
      builder.append(first);
      builder.append(firstText);
      builder.append(second);
      builder.append(secondText);
   }

   public static int mixDoubleHash(double value, int seed, int multiplier) {
      // Int arithmetic wraps on overflow without error; for example, mixDoubleHash(0.0, 5, 31) is
      // (0 + 5) * 31 = 155.
      return (Double.hashCode(value) + seed) * multiplier;
   }

   public static String concatIntString(int number, String prefix) {
      // The output order is the reverse of the argument order: concatIntString(7, "id=") gives
      // "id=7".
      return new StringBuilder(prefix).append(number).toString();
   }

   public static String concat(String prefix, int first, String middle, int second, String suffix) {
      // For example, concat("w", 640, "x", 480, "px") gives "w640x480px".
      return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString();
   }

   public static String concatStringIntChar(String prefix, int number, char suffix) {
      // For example, concatStringIntChar("n", 3, ')') gives "n3)".
      return new StringBuilder(prefix).append(number).append(suffix).toString();
   }

   public static void closeResource(AutoCloseable closeable) throws Exception {
      // A null argument fails every instanceof test and ends in the final branch, which throws
      // IllegalArgumentException.
      if (closeable instanceof AutoCloseable) {
         closeable.close();
      } else if (closeable instanceof ExecutorService) {
         ExecutorService service = (ExecutorService)closeable;
         // The shared common pool is left running and the method returns without waiting.
         if (service == ForkJoinPool.commonPool()) {
            return;
         }

         boolean terminated = service.isTerminated();
         if (terminated) {
            return;
         }

         // shutdown refuses new tasks but lets queued ones finish, so the wait below can take as
         // long as the remaining work.
         service.shutdown();
         boolean interrupted = false;

         // Wait for termination; an interrupt forces shutdownNow and is restored afterwards
         while(true) {
            if (terminated) {
               if (interrupted) {
                  Thread.currentThread().interrupt();
               }
               break;
            }

            try {
               // Each pass waits up to one day, and the loop repeats until awaitTermination
               // reports true, so there is no overall time limit.
               terminated = service.awaitTermination((long)1, TimeUnit.DAYS);
            } catch (InterruptedException e) {
               // Only the first interrupt escalates to shutdownNow. Later interrupts are absorbed,
               // and the thread's interrupt flag is set once after termination.
               if (!interrupted) {
                  service.shutdownNow();
                  interrupted = true;
               }
            }
         }
      } else if (closeable instanceof TypedArray) {
         ((TypedArray)closeable).recycle();
      } else if (closeable instanceof MediaMetadataRetriever) {
         ((MediaMetadataRetriever)closeable).release();
      } else {
         // Any type not matched above throws IllegalArgumentException.
         if (!(closeable instanceof MediaDrm)) {
            throw new IllegalArgumentException();
         }

         ((MediaDrm)closeable).release();
      }

   }

   public static int hashCombineFloat(int seed, int multiplier, float value) {
      // For example, hashCombineFloat(2, 31, 0.0f) is (0 + 2) * 31 = 62.
      return (Float.hashCode(value) + seed) * multiplier;
   }

   public static int hashCombineString(int seed, int multiplier, String value) {
      // A null value throws NullPointerException from the hashCode call.
      return (value.hashCode() + seed) * multiplier;
   }

   // library copy cut: isConscryptFipsBuild, isNotFipsRequired (Tink FIPS checks)

   public static int hashCombineBoolean(int seed, int multiplier, boolean value) {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so hashCombineBoolean(0, 31,
      // true) is 38161.
      return (Boolean.hashCode(value) + seed) * multiplier;
   }

   // library copy cut: publishMessage (library message builder)

   public static CompositionScopedCoroutineScopeCanceller rememberScopeCanceller(CoroutineScope scope, Composer composer) {
      CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(scope);
      // The canceller, which wraps scope, is written into the composer's current remembered slot,
      // so later reads of that slot return this same object.
      composer.updateRememberedValue(canceller);
      return canceller;
   }

   public static Object switchGroupAndRemember(Composer composer, int key) {
      // The open replace group is closed before a new one keyed by key is started, so the caller
      // must already be inside a replace group. The returned value is whatever is remembered at
      // the start of the new group, which is Composer.Empty on first composition.
      composer.endReplaceGroup();
      composer.startReplaceGroup(key);
      return composer.rememberedValue();
   }

   public static String stateName(int state) {
      // Codes 1 to 5 have names; any other int, including 0 and negatives, yields the text "null".
      String name;
      if (state != 1) {
         if (state != 2) {
            if (state != 3) {
               if (state != 4) {
                  if (state != 5) {
                     name = "null";
                  } else {
                     name = "RELEASED";
                  }
               } else {
                  name = "READY";
               }
            } else {
               name = "PENDING_RELEASE";
            }
         } else {
            name = "INITIALIZING";
         }
      } else {
         name = "NOT_INITIALIZED";
      }

      return name;
   }
}
