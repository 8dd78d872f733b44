/*
 * Returns one shared Context for each combination of application context, device id and
 * attribution tag. The result is kept in a map of weak references guarded by one global lock, so
 * an entry the garbage collector has reclaimed is rebuilt on the next call. When an entry is
 * built, the application context becomes a device context and, if the caller's tag differs, is
 * replaced by hc0.a's result.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

public abstract class AppContextCache {
	public static final Object cacheLock = new Object();
	public static final HashMap<String, WeakReference<Context>> contextCache = new HashMap<>();

	public static Context getCachedContext(Context context) {
		int i;
		String format;
		Context context2;
		Context applicationContext = context.getApplicationContext();
		String attributionTag = null;
		int iHashCode = context.getApplicationContext().hashCode();
		if (Build.VERSION.SDK_INT >= 34) {
			i = context.getDeviceId();
		} else {
			i = 0;
		}
		if (Build.VERSION.SDK_INT >= 30) {
			attributionTag = hc0.b(context);
		}
		// Cache key: application context hash, the API 34 value and the attribution tag
		format = String.format("%d-%d-%s", Integer.valueOf(iHashCode), Integer.valueOf(i), attributionTag);
		synchronized (cacheLock) {
			WeakReference<Context> weakReference = contextCache.get(format);
			Context context3 = weakReference != null ? weakReference.get() : null;
			if (context3 != null) {
				context2 = context3;
			} else {
				// Drops the cleared reference before a fresh one is stored.
				contextCache.remove(format);
				if (Build.VERSION.SDK_INT >= 34) {
					applicationContext = applicationContext.createDeviceContext(context.getDeviceId());
				}
				if (Build.VERSION.SDK_INT >= 30) {
					String attributionTag2 = hc0.b(context);
					if (!Objects.equals(attributionTag2, hc0.b(applicationContext))) {
						Context context4 = hc0.a(applicationContext, attributionTag2);
						applicationContext = context4;
					}
				}
				contextCache.put(format, new WeakReference<>(applicationContext));
				context2 = applicationContext;
			}
		}
		return context2;
	}
}
