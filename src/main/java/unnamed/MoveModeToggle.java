package unnamed;

import android.content.Context;
import android.widget.Toast;
import kotlin.Unit;

public final class MoveModeToggle implements i41 {
    public final boolean moveModeEnabled;
    public final j41 onToggle;
    public final j41 onClearSelection;
    public final j41 onShowHint;
    public final j41 onResetState;
    public final j41 onResetExtra;
    public final j41 onRefresh;
    public final i41 onEnabledChange;
    public final Context context;

    public MoveModeToggle(boolean moveModeEnabled, j41 onToggle, j41 onClearSelection, j41 onShowHint, j41 onResetState, j41 onResetExtra, j41 onRefresh, i41 onEnabledChange, Context context) {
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
        if (!z) {
            this.onClearSelection.invoke(Boolean.FALSE);
            this.onShowHint.invoke(Boolean.FALSE);
            InteropHelpers.resetLineSplitState(this.onResetState, this.onResetExtra);
        }
        this.onRefresh.invoke(Boolean.FALSE);
        this.onEnabledChange.invoke();
        Toast.makeText(this.context, !z ? "移动模式已开启：长按中心点拖动" : "移动模式已关闭", 0).show();
        return Unit.INSTANCE;
    }
}
