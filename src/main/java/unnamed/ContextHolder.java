/*
 * Pairs an Android Context with an initialized flag visible across threads.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public final Context context;
    public volatile boolean initialized;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
