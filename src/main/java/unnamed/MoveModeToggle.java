/*
 * Click action that flips move mode by passing the inverted flag to onToggle. When turning the
 * mode on, it first calls onClearSelection and onShowHint with false and resets line-split state.
 * In both directions it then calls onRefresh with false, calls onEnabledChange and shows a toast
 * for the new mode.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MoveModeToggle implements Function0<Object> {
    /**
     * Mode as captured when the action was built; invoke toggles relative to this value.
     */
    public final boolean moveModeEnabled;
    public final Function1<Object, Object> onToggle;
    public final Function1<Object, Object> onClearSelection;
    public final Function1<Object, Object> onShowHint;
    public final Function1<Object, Object> onResetState;
    public final Function1<Object, Object> onResetExtra;
    public final Function1<Object, Object> onRefresh;
    public final Function0<Object> onEnabledChange;
    public final Context context;

    public MoveModeToggle(boolean moveModeEnabled, Function1<Object, Object> onToggle, Function1<Object, Object> onClearSelection, Function1<Object, Object> onShowHint, Function1<Object, Object> onResetState, Function1<Object, Object> onResetExtra, Function1<Object, Object> onRefresh, Function0<Object> onEnabledChange, Context context) {
        this.moveModeEnabled = moveModeEnabled;
        this.onToggle = onToggle;
        this.onClearSelection = onClearSelection;
        this.onShowHint = onShowHint;
        this.onResetState = onResetState;
        this.onResetExtra = onResetExtra;
        this.onRefresh = onRefresh;
        this.onEnabledChange = onEnabledChange;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        boolean z = this.moveModeEnabled;
        this.onToggle.invoke(Boolean.valueOf(!z));
        // z false means the mode is being turned on; turning it off skips these resets.
        if (!z) {
            this.onClearSelection.invoke(Boolean.FALSE);
            this.onShowHint.invoke(Boolean.FALSE);
            InteropHelpers.resetLineSplitState(this.onResetState, this.onResetExtra);
        }
        this.onRefresh.invoke(Boolean.FALSE);
        this.onEnabledChange.invoke();
        // 移动模式已开启：长按中心点拖动 (move mode on: long-press the centre point to drag) when turned on,
        // 移动模式已关闭 (move mode off) otherwise; 0 is the short duration.
        Toast.makeText(this.context, !z ? "移动模式已开启：长按中心点拖动" : "移动模式已关闭", 0).show();
        return Unit.INSTANCE;
    }
}
