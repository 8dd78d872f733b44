/*
 * A no-argument action toggles line split pick mode for one source line through setter callbacks
 * supplied by its creator. With no source id it does nothing. When the mode is enabled it resets
 * the split state and says so. Otherwise it clears the other editing pick modes, records the
 * source id, enables split pick mode, fires onSplitReady and shows a hint. Every path returns
 * Unit.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LineSplitModeAction implements NodeFactory {
    /**
     * enabled holds the split pick mode state captured when the action was built; invoke only
     * reads it.
     */
    public final boolean enabled;
    public final Context context;
    public final NodeFactory onSplitReady;
    public final Function1 setLineAddVertexPickMode;
    public final Function1 setLineContinueDrawMode;
    public final Function1 setLineMovePickMode;
    public final Function1 setLineSplitPickMode;
    public final Function1 setLineSplitSourceId;
    public final Function1 setSelectedVertexMovePickMode;
    public final Function1 setSplitActive;
    /**
     * Id of the line to split; null turns invoke into a no-op.
     */
    public final Long sourceId;

    public LineSplitModeAction(Long sourceId, boolean enabled, Function1 setLineSplitPickMode, Function1 setLineSplitSourceId, Function1 setSplitActive, Context context, Function1 setSelectedVertexMovePickMode, Function1 setLineMovePickMode, Function1 setLineContinueDrawMode, Function1 setLineAddVertexPickMode, NodeFactory onSplitReady) {
        this.sourceId = sourceId;
        this.enabled = enabled;
        this.setLineSplitPickMode = setLineSplitPickMode;
        this.setLineSplitSourceId = setLineSplitSourceId;
        this.setSplitActive = setSplitActive;
        this.context = context;
        this.setSelectedVertexMovePickMode = setSelectedVertexMovePickMode;
        this.setLineMovePickMode = setLineMovePickMode;
        this.setLineContinueDrawMode = setLineContinueDrawMode;
        this.setLineAddVertexPickMode = setLineAddVertexPickMode;
        this.onSplitReady = onSplitReady;
    }

    // Turns the split pick mode off when it is on; otherwise switches the other pick modes off and starts it for the source line.
    @Override
    public final Object invoke() {
        Long sourceId = this.sourceId;
        if (sourceId != null) {
            long longValue = sourceId.longValue();
            boolean enabled = this.enabled;
            Function1 setLineSplitPickMode = this.setLineSplitPickMode;
            Function1 setLineSplitSourceId = this.setLineSplitSourceId;
            Function1 setSplitActive = this.setSplitActive;
            Context context = this.context;
            if (enabled) {
                // When turning off, resetLineSplitState receives both split setters and split is
                // marked inactive. A short toast follows, since length 0 is Toast.LENGTH_SHORT.
                InteropHelpers.resetLineSplitState(setLineSplitPickMode, setLineSplitSourceId);
                setSplitActive.invoke(Boolean.FALSE);
                Toast.makeText(context, "\u4efb\u610f\u5206\u5272\u5df2\u5173\u95ed", 0).show();
            } else {
                // These null checks run only in the enabling branch. They throw
                // NullPointerException for a missing callback before any setter is called.
                Intrinsics.checkNotNullParameter(setLineSplitPickMode, "setLineSplitPickMode");
                Intrinsics.checkNotNullParameter(setLineSplitSourceId, "setLineSplitSourceId");
                Function1 setSelectedVertexMovePickMode = this.setSelectedVertexMovePickMode;
                Intrinsics.checkNotNullParameter(setSelectedVertexMovePickMode, "setSelectedVertexMovePickMode");
                Function1 setLineMovePickMode = this.setLineMovePickMode;
                Intrinsics.checkNotNullParameter(setLineMovePickMode, "setLineMovePickMode");
                Function1 setLineContinueDrawMode = this.setLineContinueDrawMode;
                Intrinsics.checkNotNullParameter(setLineContinueDrawMode, "setLineContinueDrawMode");
                Function1 setLineAddVertexPickMode = this.setLineAddVertexPickMode;
                Intrinsics.checkNotNullParameter(setLineAddVertexPickMode, "setLineAddVertexPickMode");
                // The four other pick modes are switched off before split pick mode is switched
                // on, so none of them is left on alongside it.
                Boolean off = Boolean.FALSE;
                setSelectedVertexMovePickMode.invoke(off);
                setLineMovePickMode.invoke(off);
                setLineContinueDrawMode.invoke(off);
                setLineAddVertexPickMode.invoke(off);
                // The long is boxed to a Long when passed to the Function1.
                setLineSplitSourceId.invoke(longValue);
                setLineSplitPickMode.invoke(Boolean.TRUE);
                // setSplitActive receives false here as well, just as when turning the mode off.
                setSplitActive.invoke(off);
                // onSplitReady runs only after all the setters above have been called.
                onSplitReady.invoke();
                Toast.makeText(context,
                        "\u8bf7\u70b9\u51fb\u7ebf\u4e0a\u4f4d\u7f6e\u5206\u5272\uff1b\u70b9\u7a7a\u767d\u5904\u53d6\u6d88",
                        0).show();
            }
        }
        return Unit.INSTANCE;
    }
}
