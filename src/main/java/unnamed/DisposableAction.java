package unnamed;

import android.os.Bundle;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One dispose callback for several effect types. kind selects how action is cast and released.
 */
public final class DisposableAction implements DisposableEffectResult {
    public final int kind;
    public final Object action;

    public DisposableAction(Object obj, int kind) {
        this.kind = kind;
        this.action = obj;
    }

    @Override
    public final void dispose() {
        switch(this.kind) {
            case 0: {
                ResultLauncher launcher = ((CaptureSessionHolder)this.action).session;
                UnitValue result;
                if (launcher != null) {
                    ResultRegistry registry = launcher.registry;
                    String key = launcher.key;
                    Bundle pendingResults = registry.pendingResults;
                    HashMap parsedResults = registry.parsedResults;
                    // A key that was already launched keeps its request-code mapping so a result
                    // still in flight can be matched.
                    if(!registry.launchedKeys.contains(key)) {
                        Integer requestCode = (Integer)registry.keyToCode.remove(key);
                        if(requestCode != null) {
                            registry.codeToKey.remove(requestCode);
                        }
                    }
                    registry.keyToCallback.remove(key);
                    if(parsedResults.containsKey(key)) {
                        String.valueOf(parsedResults.get(key));
                        parsedResults.remove(key);
                    }
                    if(pendingResults.containsKey(key)) {
                        String.valueOf(pendingResults.getParcelable(key));
                        pendingResults.remove(key);
                    }
                    if(registry.lifecycleContainers.get(key) != null) {
                        throw new ClassCastException();
                    }
                    result = UnitValue.INSTANCE;
                } else {
                    result = null;
                }
                // Disposing before the launcher is set fails with an error instead of doing
                // nothing.
                if(result == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                return;
            }
            case 1: {
                // The copy-on-write list iterates a snapshot, so a cancel that changes the list
                // does not break the loop.
                for(Cancellable cancellable : (CopyOnWriteArrayList<Cancellable>) ((CancellableGroup)this.action).callbacks) {
                    cancellable.cancel();
                }
                return;
            }
            case 2: {
                ((SelectionTracker)this.action).onDisposed();
                return;
            }
            case 3: {
                ((ReferenceHolder)this.action).value = null;
                return;
            }
            case 4: {
                ((CursorTracker)this.action).target = null;
                return;
            }
            case 5: {
                RefCountedResource resource = (RefCountedResource)this.action;
                // The count is read once, then the resource is released that many times.
                int count = resource.refCount.getIntValue();
                for(int i = 0; i < count; ++i) {
                    resource.release();
                }
                return;
            }
            case 6: {
                ((ActionHandler)this.action).invoke();
                return;
            }
            case 7: {
                ComposeDialog dialog = (ComposeDialog)this.action;
                // Dismiss first, then tear down the composition the dialog was showing.
                dialog.dismiss();
                dialog.composeView.disposeComposition();
                return;
            }
            default: {
                ((MutableState)this.action).setValue(Boolean.FALSE);
            }
        }
    }
}
