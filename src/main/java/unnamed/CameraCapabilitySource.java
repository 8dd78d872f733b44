/*
 * Declares the queries a camera capability source answers, such as its id, supported modes, sizes,
 * features, frame-rate ranges, crop region and readiness flags, along with callback and listener
 * registration. Default methods return the object as its own implementation, store a provider in a
 * static field and build a selection from two filters.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Range;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public interface CameraCapabilitySource extends kw {
    void attachCallback(ChangeListener2 changeListener2);

    String getDeviceId();

    default CameraCapabilitySource getImplementation() {
        return this;
    }

    ComponentList getStreamConfig();

    TimeBase getHealthState();

    void setListener(Executor executor, ResultListener resultListener);

    default void setLocale(ContinuationOwner continuationOwner) {
        // Writes a static field shared by every instance, so the last call wins for all of them.
        CameraViewUtils.adapterProvider = continuationOwner;
    }

    @Override
    default CameraSelection c() {
        // LinkedHashSet keeps insertion order, so the InstanceFilter on this object comes before
        // the ValueFilter built from r().
        LinkedHashSet set = new LinkedHashSet<>();
        set.add(new InstanceFilter(this, 2));
        set.add(new ValueFilter(r()));
        return new CameraSelection(set, null);
    }

    Set getSupportedModes();

    List getSupportedSizes();

    Set getSupportedFeatures();

    Set getTargets();

    boolean isEnabled();

    boolean isFlashAvailable();

    boolean isReady();

    boolean isStarted();

    Object getMetadata();

    List getSizesForFormat(int i);

    List getSupportedFpsRanges(Range range);

    Rect getCropRegion();

    gr3 getSensorInfo();
}
