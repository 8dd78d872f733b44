/*
 * Completion callback for loading data. On error it informs the host. On success it stores the
 * data, builds a processor with an emoji set chosen by SDK level, marks the host as loaded and
 * posts the pending callbacks to the main handler.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class SetupCompletionHandler extends MapUtils {

    public final CompatState owner;

    public SetupCompletionHandler(CompatState owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Throwable error) {
        this.owner.host.onLoadFailed(error);
    }

    @Override
    public final void onResult(CameraAdapterFactory data) {
        CompatState owner = this.owner;
        owner.loadedData = data;
        CompatHost host = owner.host;
        // SDK 34 and later use the platform set, and earlier versions use the consistency set.
        owner.processor = new ContentProcessor(owner.loadedData, host.processorSetting, host.processorOption, Build.VERSION.SDK_INT >= 34 ? PlatformEmojiSet.get() : MiscUtilsKt.getEmojiConsistencySet());
        CompatHost target = owner.host;
        ArrayList pending = new ArrayList<>();
        // Take the waiting callbacks under the write lock, then notify them on the handler
        ((ReadWriteLock) target.lock).writeLock().lock();
        try {
            // The callbacks are copied and cleared within one write-lock hold, so each one queued
            // is dispatched here only once.
            target.loadState = 1;
            pending.addAll(target.pendingCallbacks);
            target.pendingCallbacks.clear();
        } finally {
            ((ReadWriteLock) target.lock).writeLock().unlock();
        }
        target.mainHandler.post(new CallbackDispatcher(pending, target.loadState, null));
    }
}
