/*
 * A Function1 that writes its argument into one Compose MutableState, with caseId, fixed at
 * construction, choosing how the argument is cast, checked or converted first. Most cases store
 * the value as given. Some hand a Boolean to OsmMapViewKt helpers, one builds a disposable, one
 * stores a measured size, and the default maps a result to a message. Every case except 19 returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntSize;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateSetterAction implements Function1 {

    public final int caseId;
    public final MutableState state;

    /**
     * The state comes first here and the caseId second. Any caseId outside 0 to 28, negative ones
     * included, falls to the default branch.
     */
    public StateSetterAction(MutableState mutableState, int i) {
        this.caseId = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to the type its state holds, so an argument of another type throws
        // ClassCastException instead of being stored.
        switch (this.caseId) {
            // Cases 0 and 1 cast without a null check, so a null argument is stored as null.
            case 0:
                this.state.setValue((Long) obj);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue((Long) obj);
                return Unit.INSTANCE;
            case 2:
                // In this case and in the other boxed Boolean and Long cases, the unboxing call
                // throws NullPointerException on a null argument before the state is touched.
                MutableState mutableState2 = this.state;
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                mutableState2.setValue(bool);
                return Unit.INSTANCE;
            case 3:
                // Cases 3, 5, 10 and 23 unbox the Boolean and leave the write to an OsmMapViewKt
                // helper, which gets the state and the primitive value.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MutableState state = this.state;
                OsmMapViewKt.setFlag(state, booleanValue);
                return Unit.INSTANCE;
            case 4:
                // checkNotNullParameter throws on a null argument before anything is stored. Cases
                // 9, 16, 17, 18, 21, 22 and 28 follow the same pattern.
                Intrinsics.checkNotNullParameter((RenderMode) obj, "it");
                this.state.setValue((RenderMode) obj);
                return Unit.INSTANCE;
            case 5:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                MutableState state2 = this.state;
                OsmMapViewKt.setVisibleFlag(state2, booleanValue2);
                return Unit.INSTANCE;
            case 6:
                MutableState mutableState3 = this.state;
                Boolean bool2 = (Boolean) obj;
                bool2.booleanValue();
                mutableState3.setValue(bool2);
                return Unit.INSTANCE;
            case 7:
                MutableState mutableState4 = this.state;
                Boolean bool3 = (Boolean) obj;
                bool3.booleanValue();
                mutableState4.setValue(bool3);
                return Unit.INSTANCE;
            case 8:
                MutableState mutableState5 = this.state;
                Boolean bool4 = (Boolean) obj;
                bool4.booleanValue();
                mutableState5.setValue(bool4);
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter((Set) obj, "it");
                this.state.setValue((Set) obj);
                return Unit.INSTANCE;
            case 10:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                MutableState state3 = this.state;
                OsmMapViewKt.setEnabledFlag(state3, booleanValue3);
                return Unit.INSTANCE;
            case 11:
                MutableState mutableState6 = this.state;
                Boolean bool5 = (Boolean) obj;
                bool5.booleanValue();
                mutableState6.setValue(bool5);
                return Unit.INSTANCE;
            case 12:
                MutableState mutableState7 = this.state;
                Boolean bool6 = (Boolean) obj;
                bool6.booleanValue();
                mutableState7.setValue(bool6);
                return Unit.INSTANCE;
            case 13:
                MutableState mutableState8 = this.state;
                Boolean bool7 = (Boolean) obj;
                bool7.booleanValue();
                mutableState8.setValue(bool7);
                return Unit.INSTANCE;
            case 14:
                MutableState mutableState9 = this.state;
                Boolean bool8 = (Boolean) obj;
                bool8.booleanValue();
                mutableState9.setValue(bool8);
                return Unit.INSTANCE;
            case 15:
                MutableState mutableState10 = this.state;
                Long l2 = (Long) obj;
                l2.longValue();
                mutableState10.setValue(l2);
                return Unit.INSTANCE;
            case 16:
                Intrinsics.checkNotNullParameter((DrawMode) obj, "it");
                this.state.setValue((DrawMode) obj);
                return Unit.INSTANCE;
            case 17:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 18:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 19:
                // This case leaves the state unchanged and returns a new DisposableAction built on
                // it with tag 8, the result a DisposableEffect block is expected to return.
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                return new DisposableAction(this.state, 8);
            case 20:
                MutableState mutableState11 = this.state;
                Long l3 = (Long) obj;
                l3.longValue();
                mutableState11.setValue(l3);
                return Unit.INSTANCE;
            case 21:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 22:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 23:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                MutableState state4 = this.state;
                OsmMapViewKt.setVisibleFlag(state4, booleanValue4);
                return Unit.INSTANCE;
            case 24:
                MutableState mutableState12 = this.state;
                Boolean bool9 = (Boolean) obj;
                bool9.booleanValue();
                mutableState12.setValue(bool9);
                return Unit.INSTANCE;
            case 25:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(layoutCoordinates, "it");
                // Stores the size that OsmMapViewKt.measuredSize derives from the layout
                // coordinates, not the coordinates themselves.
                this.state.setValue(OsmMapViewKt.measuredSize(layoutCoordinates));
                return Unit.INSTANCE;
            case 26:
                MutableState mutableState13 = this.state;
                Boolean bool10 = (Boolean) obj;
                bool10.booleanValue();
                mutableState13.setValue(bool10);
                return Unit.INSTANCE;
            case 27:
                // No null check here, so a null Set is stored as null.
                this.state.setValue((Set) obj);
                return Unit.INSTANCE;
            case 28:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            default:
                // Reached for every caseId above 28 or below 0. The argument must be a
                // ResultWrapper.
                ResultWrapper backupResult = (ResultWrapper) obj;
                // A FailureResult inside the wrapper sets the escaped message literal, and any
                // other value sets the other literal, so a later success replaces an earlier
                // failure message.
                this.state.setValue(backupResult.value instanceof FailureResult ? "\u9879\u76ee\u6a21\u677f\u51c6\u5907\u5931\u8d25" : "");
                return Unit.INSTANCE;
        }
    }
}
