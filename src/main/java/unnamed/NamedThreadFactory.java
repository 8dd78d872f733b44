/*
 * Wraps another ThreadFactory so every thread it creates is renamed to namePrefix plus a number.
 * The number comes from ThreadSequence.COUNTER applied to the given sequence, so factories sharing
 * one sequence share one series of numbers. The number is padded to two characters by
 * StringPadding.padStart.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import kotlin.jvm.internal.Intrinsics;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String namePrefix;
    public final ThreadSequence sequence;

    public NamedThreadFactory(ThreadFactory delegate, String namePrefix, ThreadSequence sequence) {
        this.delegate = delegate;
        this.namePrefix = namePrefix;
        this.sequence = sequence;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The delegate makes the thread, and this class only renames it; a null result fails the
        // not-null check.
        Thread thread = this.delegate.newThread(runnable);
        Intrinsics.checkNotNullExpressionValue(thread, "newThread(...)");
        // Each call takes the next number from the sequence before building the name, so a
        // thread's number reflects creation order on that sequence.
        thread.setName(this.namePrefix + StringPadding.padStart(2, String.valueOf(ThreadSequence.COUNTER.incrementAndGet(this.sequence))));
        return thread;
    }
}
