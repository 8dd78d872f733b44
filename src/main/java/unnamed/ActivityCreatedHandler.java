/*
 * Lifecycle callback that, for each created activity, makes sure the reporter class is loaded and
 * then passes the activity to the report injector.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityCreatedHandler extends ActivityLifecycleAdapter {
    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Reads the field so that LifecycleReporter is initialized first
        int marker = LifecycleReporter.marker;
        ReportInjector.inject(activity);
    }
}
