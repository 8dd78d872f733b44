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
            // library copy cut: 0-5 (activity result registry, back callbacks, text selection, ref holders)
            case 6: {
                ((ActionHandler)this.action).invoke();
                return;
            }
            // library copy cut: 7 (Compose dialog wrapper)
            default: {
                ((MutableState)this.action).setValue(Boolean.FALSE);
            }
        }
    }
}
