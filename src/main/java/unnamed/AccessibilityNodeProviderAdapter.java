/*
 * Adapts a delegate that works in NodeInfoWrapper objects to the platform
 * AccessibilityNodeProvider API, so the accessibility framework can query virtual nodes and run
 * actions on them. Each lookup forwards its arguments to the delegate and unwraps the nodeInfo
 * field of what comes back. A null result from the delegate stays null, and performAction passes
 * straight through with its result.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    /**
     * Receives every call; the adapter keeps no state of its own.
     */
    public final NodeProviderDelegate delegate;

    public AccessibilityNodeProviderAdapter(NodeProviderDelegate delegate) {
        this.delegate = delegate;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        // The virtual view id is passed through unchanged, so id meaning is defined entirely by
        // the delegate.
        NodeInfoWrapper wrapper = this.delegate.createAccessibilityNodeInfo(i);
        if (wrapper == null) {
            return null;
        }
        return wrapper.nodeInfo;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        List<NodeInfoWrapper> wrappers = this.delegate.findAccessibilityNodeInfosByText(str, i);
        // A null list from the delegate stays null rather than becoming an empty list.
        if (wrappers == null) {
            return null;
        }
        // Builds a new list in the delegate's order; an empty delegate list gives an empty list.
        ArrayList arrayList = new ArrayList();
        int size = wrappers.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(wrappers.get(i2).nodeInfo);
        }
        return arrayList;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo findFocus(int i) {
        NodeInfoWrapper wrapper = this.delegate.findFocus(i);
        if (wrapper == null) {
            return null;
        }
        return wrapper.nodeInfo;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int i, int i2, Bundle bundle) {
        return this.delegate.performAction(i, i2, bundle);
    }
}
