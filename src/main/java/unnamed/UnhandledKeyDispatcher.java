/*
 * Searches a view tree for a view carrying unhandled-key listeners, looking only at views recorded
 * in viewRegistry.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.caldatia.ls_map_android.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
    public static final ArrayList instances = new ArrayList<>();
    public WeakHashMap viewRegistry;
    public WeakReference rootRef;
    public SparseArray tagMap;

    /**
     * Recursive and depth-first: for a registered view, children are tried from the last index
     * down and the first non-null result wins. Only after that is the view's own listener list
     * under tag_unhandled_key_listeners examined. A view that is not registered, or a null
     * registry, gives null without visiting any children.
     */
    public final View findUnhandledTarget(final View view) {
        final WeakHashMap viewRegistry = this.viewRegistry;
        View startView;
        if (viewRegistry != null && viewRegistry.containsKey(view)) {
            if (view instanceof ViewGroup) {
                int i = ((ViewGroup) view).getChildCount();
                while (--i >= 0) {
                    final View findUnhandledTarget = this.findUnhandledTarget(((ViewGroup) view).getChildAt(i));
                    if (findUnhandledTarget != null) {
                        return findUnhandledTarget;
                    }
                }
            }

            final ArrayList list = (ArrayList) view.getTag(androidx.core.R.id.tag_unhandled_key_listeners);
            if (list != null) {
                // An absent or empty list leaves the result null.
                int j = list.size() - 1;
                if (j >= 0) {
                    // A registered listener never has the expected listener type.
                    list.get(j).getClass();
                    throw new ClassCastException();
                }
            }

            startView = null;
        } else {
            startView = null;
        }
        return startView;
    }
}
