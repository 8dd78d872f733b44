/*
 * Location listener that completes a suspended coroutine once. The first location resumes it with
 * that location, and a disabled provider resumes it with null; in both cases the listener then
 * unregisters itself from the LocationManager.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class SingleLocationListener implements LocationListener {
    public final CancellableContinuationImpl continuation;
    public final LocationManager manager;

    public SingleLocationListener(CancellableContinuationImpl continuation, LocationManager manager) {
        this.continuation = continuation;
        this.manager = manager;
    }

    @Override  // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        CancellableContinuationImpl continuation = this.continuation;
        // The active check stops a later callback, or one after cancellation, from resuming the
        // continuation again.
        if(continuation.isActive()) {
            continuation.resumeWith(location);
        }
        // An error from removeUpdates is passed to ResultUtils.failure and is not rethrown.
        try {
            this.manager.removeUpdates(this);
        }
        catch(Throwable throwable) {
            ResultUtils.failure(throwable);
        }
    }

    @Override  // android.location.LocationListener
    public final void onProviderDisabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        CancellableContinuationImpl continuation = this.continuation;
        if(continuation.isActive()) {
            continuation.resumeWith(null);
        }
        try {
            this.manager.removeUpdates(this);
        }
        catch(Throwable throwable) {
            ResultUtils.failure(throwable);
        }
    }

    @Override  // android.location.LocationListener
    public final void onProviderEnabled(String provider) {
        // Enabling a provider neither resumes the continuation nor unregisters the listener.
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override  // android.location.LocationListener
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
