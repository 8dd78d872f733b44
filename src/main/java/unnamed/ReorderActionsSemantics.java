/*
 * Semantics callback, run with a SemanticsPropertyReceiver, that sets the accessibility custom
 * actions for one item at a given index. When the index check passes, it attaches two actions
 * labelled with the move-up and move-down strings, in that order. Both are built as yk0 objects
 * from the item and the coroutine scope, and differ only in their last argument. Otherwise it sets
 * nt0.e as the action list and returns early.
 */
package unnamed;

import androidx.compose.ui.semantics.CustomAccessibilityAction;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ReorderActionsSemantics extends ml1 implements Function1<Object, Object> {
    public final dn1 $item;
    public final int $itemIndex;
    public final CoroutineScope $scope;
    public final String $moveUpLabel;
    public final String $moveDownLabel;

    public ReorderActionsSemantics(dn1 item, int itemIndex, CoroutineScope scope, String moveUpLabel, String moveDownLabel) {
        super(1);
        $item = item;
        $itemIndex = itemIndex;
        $scope = scope;
        $moveUpLabel = moveUpLabel;
        $moveDownLabel = moveDownLabel;
    }

    @Override
    public final Object invoke(Object sem) {
        SemanticsPropertyReceiver semInfo = (SemanticsPropertyReceiver) sem;
        dn1 parent = $item;
        dn1 self = parent;
        int index = $itemIndex;
        // The actions are kept when parent.g() equals the index. Failing that, they are kept when
        // the element f50.U0 returns from parent.h().i is non-null and, cast to tm1, has field a
        // equal to the index.
        if (parent.g() != index) {
            gm1 gm = (gm1) f50.U0((List) parent.h().i);
            if (gm == null || ((tm1)gm).a != index) {
                // Setting the list here, rather than leaving it untouched, replaces any actions
                // set earlier on this receiver.
                SemanticsPropertiesKt.setCustomActions(semInfo, nt0.e);
                return Unit.INSTANCE;
            }
        }
        float rowHeight = al0.a_2;


        // The yk0 for the move-up label gets 1 as its last argument and the one for move-down gets
        // 0. The item and scope are the same for both.
        SemanticsPropertiesKt.setCustomActions(semInfo, g50.e0(new Object[] { new CustomAccessibilityAction($moveUpLabel, new yk0(self, $scope, 1)), new CustomAccessibilityAction($moveDownLabel, new yk0(self, $scope, 0)) }));
        return Unit.INSTANCE;
    }
}
