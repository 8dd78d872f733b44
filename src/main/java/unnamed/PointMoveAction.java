/*
 * Flips one of two map editing modes, chosen by the constructor, then updates related flags
 * through the supplied setters, runs onComplete and shows a short toast. Mode 0 toggles moving
 * selected points and refuses to switch on while the selection set is empty. Mode 1 toggles a mode
 * where tapping the map adds vertices.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PointMoveAction implements Function0<Object> {
    public final int mode;
    /**
     * The state before the toggle; each invoke sends the opposite value to the first setter.
     */
    public final boolean enabled;
    public final Object startAction; // Set in mode 0, Function1<Object, Object> in mode 1
    public final Context context;
    public final Function1<Object, Object> pointMoveSetter;
    public final Function1<Object, Object> pointMoveResetter;
    public final Function1<Object, Object> continueMapSetter;
    public final Function1<Object, Object> pointMoveToggler;
    public final Function0<Object> onComplete;

    /**
     * Mode 0: the selection set is stored in startAction.
     */
    public PointMoveAction(boolean z, Set set, Context context, Function1<Object, Object> pointMoveSetter, Function1<Object, Object> pointMoveResetter, Function1<Object, Object> continueMapSetter, Function1<Object, Object> pointMoveToggler, Function0<Object> onComplete) {
        this.mode = 0;
        this.enabled = z;
        this.startAction = set;
        this.context = context;
        this.pointMoveSetter = pointMoveSetter;
        this.pointMoveResetter = pointMoveResetter;
        this.continueMapSetter = continueMapSetter;
        this.pointMoveToggler = pointMoveToggler;
        this.onComplete = onComplete;
    }

    /**
     * Mode 1 takes its arguments in a different order: the fifth function becomes startAction and
     * the context comes last.
     */
    public PointMoveAction(boolean z, Function1<Object, Object> function1, Function1<Object, Object> function12, Function1<Object, Object> function13, Function1<Object, Object> function14, Function1<Object, Object> function15, Function0<Object> onComplete, Context context) {
        this.mode = 1;
        this.enabled = z;
        this.pointMoveSetter = function1;
        this.pointMoveResetter = function12;
        this.continueMapSetter = function13;
        this.pointMoveToggler = function14;
        this.startAction = function15;
        this.onComplete = onComplete;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                boolean z = this.enabled;
                // It goes ahead when switching off, or when switching on with at least one point
                // selected; switching on with an empty set only shows the hint toast.
                if (z || !((Set) this.startAction).isEmpty()) {
                    boolean z2 = !z;
                    this.pointMoveSetter.invoke(Boolean.valueOf(z2));
                    // Turning the mode on clears the two other flags, so only one editing mode is
                    // active at a time.
                    if (!z) {
                        Boolean bool = Boolean.FALSE;
                        this.pointMoveResetter.invoke(bool);
                        this.continueMapSetter.invoke(bool);
                    }
                    // The fourth setter gets false whichever way the toggle goes.
                    this.pointMoveToggler.invoke(Boolean.FALSE);
                    this.onComplete.invoke();
                    String str2 = "选中点移动已关闭";
                    if (z2) {
                        str2 = "选中点移动已开启：长按中心点拖动";
                    }
                    // A duration of 0 is Toast.LENGTH_SHORT. The message states the new state, not
                    // the old one.
                    Toast.makeText(this.context, str2, 0).show();
                } else {
                    Toast.makeText(this.context, "请先选中要移动的点", 0).show();
                }
                return Unit.INSTANCE;
            default:
                Function1<Object, Object> function1 = (Function1<Object, Object>) this.startAction;
                boolean z3 = this.enabled;
                boolean z4 = !z3;
                this.pointMoveSetter.invoke(Boolean.valueOf(z4));
                // For example, enabled false sends true to the first setter and false to the other
                // three, then shows the message that the mode is on.
                if (!z3) {
                    Boolean bool2 = Boolean.FALSE;
                    this.pointMoveResetter.invoke(bool2);
                    this.continueMapSetter.invoke(bool2);
                    this.pointMoveToggler.invoke(bool2);
                }
                // The startAction function gets false on every call, whether the mode turns on or
                // off.
                function1.invoke(Boolean.FALSE);
                this.onComplete.invoke();
                String str3 = "继续画面已关闭";
                if (z4) {
                    str3 = "继续画面已开启：点击地图添加顶点";
                }
                Toast.makeText(this.context, str3, 0).show();
                return Unit.INSTANCE;
        }
    }
}
