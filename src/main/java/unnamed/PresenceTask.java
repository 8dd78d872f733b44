/*
 * Runs one of three actions against a single provider, chosen by variant. Variant 0 removes each
 * entry by its camera id. Variant 1, which the token constructor always selects, only reads the
 * entries. Any other variant cancels the pending scheduled future and pushes state 3 with the
 * entry list, both while holding the provider's lock.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

public final class PresenceTask implements Runnable {
    public final int variant;
    public final CameraPresenceProvider provider;

    public PresenceTask(CameraPresenceProvider cameraPresenceProvider, int i) {
        this.variant = i;
        this.provider = cameraPresenceProvider;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                CameraPresenceProvider cameraPresenceProvider = this.provider;
                Iterator it = ((Iterable) cameraPresenceProvider.entries).iterator();
                while (it.hasNext()) {
                    cameraPresenceProvider.removeCamera(((CameraEntry) it.next()).getCameraId());
                }
                break;
            case 1:
                ((Collection) MapUtils.firstOrEmpty((Iterable) this.provider.entries)).isEmpty();
                break;
            default:
                CameraPresenceProvider cameraPresenceProvider2 = this.provider;
                // Holding the lock makes the cancel and the state update one step for any other
                // code that synchronizes on the same lock.
                synchronized (cameraPresenceProvider2.lock) {
                    Future future = cameraPresenceProvider2.scheduledFuture;
                    if (future != null) {
                        // false lets an already running task finish instead of interrupting it.
                        future.cancel(false);
                    }
                    LogTags.truncateTag("CameraPresencePrvdr");
                    cameraPresenceProvider2.updateState(3, (List) cameraPresenceProvider2.entries);
                }
                break;
        }
    }

    /**
     * The token is not stored; this overload only fixes variant to 1.
     */
    public PresenceTask(CameraPresenceProvider cameraPresenceProvider, ProviderToken token) {
        this.variant = 1;
        this.provider = cameraPresenceProvider;
    }
}
