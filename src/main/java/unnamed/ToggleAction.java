/*
 * Runs a click that flips one mode on or off through callbacks and then shows a short toast, in
 * one of two variants chosen by the constructor. invoke passes !enabled to onPrimaryToggle. When
 * the mode is being turned on, it also pushes false to several callbacks and calls
 * InteropHelpers.resetLineSplitState. Every completed run ends by passing false to one last
 * callback, calling onComplete, and showing a toast whose text depends on the new state. Variant 0
 * refuses to turn on while its Set is empty.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements NodeFactory {
    public final int variant;
    /**
     * Captured at construction and never changed by invoke, so repeated calls on one instance send
     * the same !enabled value.
     */
    public final boolean enabled;
    public final Function1<Object, Object> onPrimaryToggle;
    public final Function1<Object, Object> onSelectionChanged;
    public final Function1<Object, Object> onFillChanged;
    public final Function1<Object, Object> onTipChanged;
    public final Function1<Object, Object> onStateSaved;
    public final Function1<Object, Object> onFinished;
    /**
     * Holds a Set for variant 0 and a Function1<Object, Object> callback for variant 1.
     */
    public final Object payload;
    public final NodeFactory onComplete;
    public final Context context;

    public ToggleAction(boolean enabled, Function1<Object, Object> onPrimaryToggle, Function1<Object, Object> onSelectionChanged, Function1<Object, Object> onFillChanged, Function1<Object, Object> onTipChanged, Function1<Object, Object> onStateSaved, Function1<Object, Object> onFinished, Function1<Object, Object> payload, NodeFactory onComplete, Context context) {
        this.variant = 1;
        this.enabled = enabled;
        this.onPrimaryToggle = onPrimaryToggle;
        this.onSelectionChanged = onSelectionChanged;
        this.onFillChanged = onFillChanged;
        this.onTipChanged = onTipChanged;
        this.onStateSaved = onStateSaved;
        this.onFinished = onFinished;
        this.payload = payload;
        this.onComplete = onComplete;
        this.context = context;
    }

    public ToggleAction(boolean enabled, Set payload, Context context, Function1<Object, Object> onPrimaryToggle, Function1<Object, Object> onSelectionChanged, Function1<Object, Object> onFillChanged, Function1<Object, Object> onTipChanged, Function1<Object, Object> onStateSaved, Function1<Object, Object> onFinished, NodeFactory onComplete) {
        this.variant = 0;
        this.enabled = enabled;
        this.payload = payload;
        this.context = context;
        this.onPrimaryToggle = onPrimaryToggle;
        this.onSelectionChanged = onSelectionChanged;
        this.onFillChanged = onFillChanged;
        this.onTipChanged = onTipChanged;
        this.onStateSaved = onStateSaved;
        this.onFinished = onFinished;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Set set = (Set) this.payload;
                boolean wasEnabled = this.enabled;
                Context context = this.context;
                // The empty-set guard applies only when turning on; turning off goes ahead even
                // with an empty set.
                if (!wasEnabled && set.isEmpty()) {
                    // Only a warning toast is shown here; no callback runs.
                    Toast.makeText(context, "\u8bf7\u5148\u9009\u4e2d\u8981\u79fb\u52a8\u7684\u70b9", 0).show();
                } else {
                    Boolean valueOf = Boolean.valueOf(!wasEnabled);
                    this.onPrimaryToggle.invoke(valueOf);
                    if (!wasEnabled) {
                        Boolean bool = Boolean.FALSE;
                        this.onSelectionChanged.invoke(bool);
                        this.onFillChanged.invoke(bool);
                        // Variant 0 hands onTipChanged and onStateSaved to resetLineSplitState and
                        // ends with onFinished. Variant 1 sets onTipChanged to false itself, hands
                        // over onStateSaved and onFinished, and ends with the payload callback.
                        InteropHelpers.resetLineSplitState(this.onTipChanged, this.onStateSaved);
                    }
                    this.onFinished.invoke(Boolean.FALSE);
                    // onComplete runs after every state callback and before the toast.
                    this.onComplete.invoke();
                    Toast.makeText(context, !wasEnabled ? "\u9009\u4e2d\u70b9\u79fb\u52a8\u5df2\u5f00\u542f\uff1a\u957f\u6309\u4e2d\u5fc3\u70b9\u62d6\u52a8" : "\u9009\u4e2d\u70b9\u79fb\u52a8\u5df2\u5173\u95ed", 0).show();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Variant 1 has no guard, so it always toggles.
                Function1<Object, Object> callback = (Function1<Object, Object>) this.payload;
                boolean wasEnabled = this.enabled;
                Boolean valueOf = Boolean.valueOf(!wasEnabled);
                this.onPrimaryToggle.invoke(valueOf);
                if (!wasEnabled) {
                    Boolean bool = Boolean.FALSE;
                    this.onSelectionChanged.invoke(bool);
                    this.onFillChanged.invoke(bool);
                    this.onTipChanged.invoke(bool);
                    InteropHelpers.resetLineSplitState(this.onStateSaved, this.onFinished);
                }
                callback.invoke(Boolean.FALSE);
                this.onComplete.invoke();
                // The toast text is chosen by wasEnabled, so it reports the state being switched
                // to.
                Toast.makeText(this.context, !wasEnabled ? "\u7ee7\u7eed\u753b\u7ebf\u5df2\u5f00\u542f\uff1a\u70b9\u51fb\u5730\u56fe\u6dfb\u52a0\u9876\u70b9" : "\u7ee7\u7eed\u753b\u7ebf\u5df2\u5173\u95ed", 0).show();
                return Unit.INSTANCE;
            }
        }
    }
}
