/*
 * Collects unrelated static helpers with no state: path builders, timing, resource shutdown,
 * Compose composer shortcuts, hash combiners, string concatenation, arithmetic formulas and
 * geometry iterators. Several methods are thin aliases. The two composite-key methods forward to
 * updateAndApply, and the two modifier methods forward to setModifierAndStartGroup.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.os.Trace;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import unnamed.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import unnamed.Dp;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CompletableDeferred;

import org.arakhne.afc.math.geometry.d2.afp.Path2afp;
import org.arakhne.afc.math.geometry.d2.afp.PathIterator2afp;
import org.arakhne.afc.math.geometry.d2.ai.Path2ai;
import org.arakhne.afc.math.geometry.d2.ai.PathIterator2ai;

public abstract class MiscUtils {
    /**
     * Starts a new path at (startX, startY) with one straight segment to (endX, lineY). The
     * builder is returned open so callers can append further commands.
     */
    public static PathBuilder lineToPath(float startX, float startY, float endX, float lineY) {
        PathBuilder b = new PathBuilder();
        b.moveTo(startX, startY);
        b.lineTo(endX, lineY);
        return b;
    }

    /**
     * Returns a builder holding only a moveTo, for callers that add the segments themselves.
     */
    public static PathBuilder moveToPath(float x, float y) {
        PathBuilder b = new PathBuilder();
        b.moveTo(x, y);
        return b;
    }

    /**
     * Ends the current trace section first, so it must pair with an earlier Trace.beginSection on
     * the same thread. The result is nanoseconds since startNs, which must come from the same
     * elapsed-realtime clock to be comparable.
     */
    public static long elapsedSinceNanos(long startNs) {
        Trace.endSection();
        return SystemClock.elapsedRealtimeNanos() - startNs;
    }

    /**
     * Computes divisor / (numerator - subtrahend) + base. For example, (5, 3, 10, 1) gives 10/2 +
     * 1 = 6. Equal numerator and subtrahend divide by zero, giving infinity or NaN under double
     * rules.
     */
    public static double ratioPlusOffset(double numerator, double subtrahend, double divisor, double base) {
        return divisor / (numerator - subtrahend) + base;
    }

    /**
     * Closes an AutoCloseable directly. Otherwise the argument must be an ExecutorService, which
     * is shut down and waited on until it terminates. Anything else raises
     * IllegalArgumentException.
     */
    public static void shutdownAndClose(Object exe) {
        ExecutorService res = null;
        if (exe instanceof AutoCloseable) {
            try {
                ((AutoCloseable) exe).close();
            } catch (Exception e) {
                // A checked exception from close is rethrown as is, without wrapping.
                throw rethrowUnchecked(e);
            }
            return;
        }
        if ((Object) exe instanceof ExecutorService) {
            res = (ExecutorService) (Object) exe;
        } else {
            throw new IllegalArgumentException();
        }

        // The common ForkJoinPool is shared process-wide and is left running.
        if (res == ForkJoinPool.commonPool()) return;

        boolean terminated = res.isTerminated();
        if (!terminated) {
            res.shutdown();
            boolean interrupted = false;
            // Waits in one-day slices until termination. The first interrupt escalates to
            // shutdownNow, and later interrupts are absorbed so the wait continues.
            while (!terminated) {
                try {
                    terminated = res.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        res.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            // Restores the interrupt flag that awaitTermination cleared, so callers still see the
            // interruption.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Zero is rejected by throw null, which raises NullPointerException. Otherwise the result is
     * true only when state equals top.
     */
    public static boolean equalsChecked(int state, int top) {
        if (state == 0) throw null;
        return (state == top);
    }

    public static int decrement(int anchorState) {
        // Zero raises NullPointerException. Otherwise one is subtracted, so 3 gives 2.
        if (anchorState == 0) throw null;
        return anchorState - 1;
    }

    /**
     * Sets the modifier through the factory setter on composer, then opens a replace group with
     * key on groupComposer. That group must be closed later, for example by endNodeAndIsTracing.
     */
    public static void setModifierAndStartGroup(ComposeUiNode.Companion factory, Composer composer, Modifier modifier, Composer groupComposer, int key) {
        Updater.set_impl_2(composer, modifier, factory.getSetModifier());
        groupComposer.startReplaceGroup(key);
    }

    /**
     * Reads the aggregate child kind bitmask from the head node of the layout node's modifier
     * chain.
     */
    public static int aggregateChildKinds(LayoutNode node) {
        return node.getNodes$ui_release().getHead$ui_release().getAggregateChildKindSet$ui_release();
    }

    public static void updateAndApply(int addr, Composer composer, int index, ComposableFunction2 block) {
        composer.updateRememberedValue(addr);
        // The explicit cast throws ClassCastException if block is not also a Kotlin Function2.
        composer.apply(index, (kotlin.jvm.functions.Function2) block);
    }

    public static void updateCompositeKeyHash(int addr, Composer composer, int index, ComposableFunction2 block) {
        updateAndApply(addr, composer, index, block);
    }

    public static void applyCompositeKeyHash(int addr, Composer composer, int index, ComposableFunction2 block) {
        updateAndApply(addr, composer, index, block);
    }

    // Both callers (AppContent, SettingsCardContent) close their last replace group here, then the node.
    public static boolean endNodeAndIsTracing(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    public static void setModifierAndStartReplaceGroup(ComposeUiNode.Companion factory, Composer composer, Modifier modifier, Composer groupComposer, int key) {
        setModifierAndStartGroup(factory, composer, modifier, groupComposer, key);
    }

    public static void applyModifierAndStartGroup(ComposeUiNode.Companion factory, Composer composer, Modifier modifier, Composer groupComposer, int key) {
        setModifierAndStartGroup(factory, composer, modifier, groupComposer, key);
    }

    /**
     * Adds seed to the list hash before multiplying. For example, list hash 1, seed 2 and
     * multiplier 31 give 93. Int overflow wraps silently.
     */
    public static int hashCombineList(List list, int seed, int multiplier) {
        return (list.hashCode() + seed) * multiplier;
    }

    /**
     * Fails completionSource with an OperationCanceledException carrying cause as its message, so
     * every awaiter receives that exception.
     */
    public static void completeWithError(String cause, CompletableDeferred completionSource) {
        completionSource.completeExceptionally(new androidx.camera.core.CameraControl.OperationCanceledException(cause));
    }

    /**
     * Works like shutdownAndClose, but also recycles a TypedArray and releases a
     * MediaMetadataRetriever or MediaDrm. Only the ExecutorService branch sets exe, so every other
     * branch returns before the shutdown loop.
     */
    public static void closeResource(Object resource) throws java.io.IOException {
        ExecutorService exe = null;

        if (resource instanceof AutoCloseable) {
            try {
                ((AutoCloseable) resource).close();
            } catch (Exception e) {
                throw rethrowUnchecked(e);
            }
        } else if (resource instanceof ExecutorService) {
            exe = (ExecutorService) resource;
        } else if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
        } else if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
        } else if ((Object) resource instanceof MediaDrm) {
            ((MediaDrm) (Object) resource).release();
        } else {
            throw new IllegalArgumentException();
        }

        if (exe == null)
            return;

        if (exe == ForkJoinPool.commonPool()) return;

        boolean terminated = exe.isTerminated();
        if (!terminated) {
            exe.shutdown();
            boolean interrupted = false;
            while (!terminated) {
                try {
                    terminated = exe.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        exe.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static String concatStrings(String prefix, String suffix) {
        // A null prefix makes the StringBuilder constructor throw NullPointerException.
        return new StringBuilder(prefix).append(suffix).toString();
    }

    /**
     * Restores the canvas to its last save point, then sets the draw size back to b. The caller
     * must have saved the canvas and changed the size earlier.
     */
    public static void restoreCanvasSize(DrawContext context, long b) {
        context.getCanvas().restore();
        UtilsKt.setSize_uvyYCjk(context, b);
    }

    /**
     * Behaves the same as endNodeAndIsTracing.
     */
    public static boolean endGroupAndCheckTrace(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Appends the decimal id and the char, then returns the whole builder text, including anything
     * appended earlier. For example, "x(" with 7 and ')' gives "x(7)".
     */
    public static String appendIntChar(StringBuilder builder, int id, char quote) {
        builder.append(id);
        builder.append(quote);
        return builder.toString();
    }

    public static String concat(String prefix, String suffix) {
        // A null argument becomes the text "null" under Java string concatenation.
        return prefix + suffix;
    }

    public static IllegalBranch nonNullString(String s) {
        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(s);
        return new IllegalBranch(0);
    }

    /**
     * For example, (2, 3, 4, 5) gives (6 + 4) / 5 = 2.
     */
    public static double affineDivide(double multiplicand, double multiplier, double subtrahend, double divisor) {
        return (multiplicand * multiplier + subtrahend) / divisor;
    }

    /**
     * Emits a spacer whose modifier is built by the layout helper from horizontal as Dp. changed
     * is passed through as the spacer's changed flags.
     */
    public static void emitPaddedLayout(float horizontal, Modifier.Companion companion, Composer innerComposer, int changed) {
        ComparatorUtils.spacer(androidx.compose.foundation.layout.c.f(companion, Dp.constructor_impl(horizontal)), innerComposer, changed);
    }

    /**
     * For example, (2, 3, 10, 2) gives (10 - 6) / 2 = 2.
     */
    public static double divideAfterSubtract(double dividend, double minuend, double subtrahend, double divisor) {
        return (subtrahend - (dividend * minuend)) / divisor;
    }

    public static StringBuilder concatFive(String levelName, String namespace, String key, String tokenName, String value) {
        // Returns the builder rather than a String so callers can keep appending.
        return new StringBuilder(levelName).append(namespace).append(key).append(tokenName).append(value);
    }

    public static StringBuilder concatThree(String prefix, String target, String suffix) {
        return new StringBuilder(prefix).append(target).append(suffix);
    }

    public static PathIterator2ai approximatedPathIteratorAi(PathIterator2ai iterator, Path2ai path) {
        // Builds a new iterator over path using the spline approximation ratio of the given
        // iterator's geometry factory, so both iterate with the same ratio.
        return path.getPathIterator(iterator.getGeomFactory().getSplineApproximationRatio());
    }

    public static PathIterator2afp approximatedPathIterator(PathIterator2afp iterator, Path2afp path) {
        // Double-precision counterpart of approximatedPathIteratorAi.
        return path.getPathIterator(iterator.getGeomFactory().getSplineApproximationRatio());
    }

    public static int hashCombineLong(long valueLong, int seed, int multiplier) {
        // Long.hashCode folds the high and low 32 bits. For example, value 5, seed 1 and
        // multiplier 31 give 186.
        return (Long.hashCode(valueLong) + seed) * multiplier;
    }

    public static String appendFloatChar(StringBuilder builder, float zoom, char quote) {
        // Float form of appendIntChar, so 1.5f with 'x' appends "1.5x".
        builder.append(zoom);
        builder.append(quote);
        return builder.toString();
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates at run time. The
        // RuntimeException return type lets callers write throw rethrowUnchecked(e), although the
        // method never returns.
        throw (T) thrown;
    }
}
