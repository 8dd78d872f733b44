/*
 * Packs thirty one-argument Kotlin lambdas into one class. Each static instance carries a kind
 * from 0 to 29, and invoke switches on it to run that lambda's body. The bodies include transition
 * factories, functions that rebuild state holders from lists or ints, semantics setters,
 * navigation-graph lookups and an Offset conversion. Callers share the static instances, and kind
 * is fixed at construction, so no per-call state is kept. Any kind outside 0 to 28, including 29,
 * falls to the default Offset branch.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

public final class MultiVariantLambda extends Lambda implements Function1 {
    /**
     * Each variant passes arity 1 to Lambda along with its own kind. variantN runs case N, and
     * variant29 runs the default branch.
     */
    public static final MultiVariantLambda variant0 = new MultiVariantLambda(1, 0);
    public static final MultiVariantLambda variant1 = new MultiVariantLambda(1, 1);
    public static final MultiVariantLambda variant2 = new MultiVariantLambda(1, 2);
    public static final MultiVariantLambda variant3 = new MultiVariantLambda(1, 3);
    public static final MultiVariantLambda variant4 = new MultiVariantLambda(1, 4);
    public static final MultiVariantLambda variant5 = new MultiVariantLambda(1, 5);
    public static final MultiVariantLambda variant6 = new MultiVariantLambda(1, 6);
    public static final MultiVariantLambda variant7 = new MultiVariantLambda(1, 7);
    public static final MultiVariantLambda variant8 = new MultiVariantLambda(1, 8);
    public static final MultiVariantLambda variant9 = new MultiVariantLambda(1, 9);
    public static final MultiVariantLambda variant10 = new MultiVariantLambda(1, 10);
    public static final MultiVariantLambda variant11 = new MultiVariantLambda(1, 11);
    public static final MultiVariantLambda variant12 = new MultiVariantLambda(1, 12);
    public static final MultiVariantLambda variant13 = new MultiVariantLambda(1, 13);
    public static final MultiVariantLambda variant14 = new MultiVariantLambda(1, 14);
    public static final MultiVariantLambda variant15 = new MultiVariantLambda(1, 15);
    public static final MultiVariantLambda variant16 = new MultiVariantLambda(1, 16);
    public static final MultiVariantLambda variant17 = new MultiVariantLambda(1, 17);
    public static final MultiVariantLambda variant18 = new MultiVariantLambda(1, 18);
    public static final MultiVariantLambda variant19 = new MultiVariantLambda(1, 19);
    public static final MultiVariantLambda variant20 = new MultiVariantLambda(1, 20);
    public static final MultiVariantLambda variant21 = new MultiVariantLambda(1, 21);
    public static final MultiVariantLambda variant22 = new MultiVariantLambda(1, 22);
    public static final MultiVariantLambda variant23 = new MultiVariantLambda(1, 23);
    public static final MultiVariantLambda variant24 = new MultiVariantLambda(1, 24);
    public static final MultiVariantLambda variant25 = new MultiVariantLambda(1, 25);
    public static final MultiVariantLambda variant26 = new MultiVariantLambda(1, 26);
    public static final MultiVariantLambda variant27 = new MultiVariantLambda(1, 27);
    public static final MultiVariantLambda variant28 = new MultiVariantLambda(1, 28);
    public static final MultiVariantLambda variant29 = new MultiVariantLambda(1, 29);
    /**
     * Selects the switch branch in invoke and never changes after construction.
     */
    public final int kind;

    public MultiVariantLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Returns TransitionFactory.NONE whatever the scope.
            case 0:
                TransitionScope scope = (TransitionScope) obj;
                return TransitionFactory.NONE;
            // Unboxes the number, so a non-Number argument throws ClassCastException, then returns
            // null. Cases 4 and 5 do the same.
            case 1:
                ((Number) obj).intValue();
                return null;
            // Expects a list whose first two elements are numbers, passed in that order to
            // LazyGridStateHolder. A shorter list throws IndexOutOfBoundsException.
            case 2:
                List list = (List) obj;
                int index = ((Number) list.get(0)).intValue();
                int i = ((Number) list.get(1)).intValue();
                return new LazyGridStateHolder(index, i);
            // Returns the shared empty list for any int.
            case 3:
                ((Number) obj).intValue();
                return EmptyList.INSTANCE;
            case 4:
                ((Number) obj).intValue();
                return null;
            case 5:
                ((Number) obj).intValue();
                return null;
            case 6:
                // Takes the same two-number list shape as case 2, but builds a
                // LazyListStateHolder.
                List list2 = (List) obj;
                int index2 = ((Number) list2.get(0)).intValue();
                int i2 = ((Number) list2.get(1)).intValue();
                return new LazyListStateHolder(index2, i2);
            // Cases 7 to 10 cast or unbox their argument and return Unit.
            case 7:
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                return Unit.INSTANCE;
            case 8:
                List list3 = (List) obj;
                return Unit.INSTANCE;
            case 9:
                int imeAction = ((ImeAction) obj).unbox_impl();
                return Unit.INSTANCE;
            case 10:
                ((Number) obj).longValue();
                return Unit.INSTANCE;
            case 11:
                // Marks the receiver's node as a traversal group.
                SemanticsPropertiesKt.setTraversalGroup((SemanticsPropertyReceiver) obj, true);
                return Unit.INSTANCE;
            case 12:
                // Accepts every candidate by returning true.
                Candidate candidate = (Candidate) obj;
                return Boolean.TRUE;
            case 13:
                SemanticsPropertiesKt.dialog((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 14:
                // Unwraps one layer: a ContextWrapper such as an Activity yields its base context,
                // and any other Context yields null.
                Context contextWindowContext = (Context) obj;
                return contextWindowContext instanceof ContextWrapper ? ((ContextWrapper) contextWindowContext).getBaseContext() : null;
            case 15:
                // Cases 15 and 24 each set one flag on the TrackingState, isDragging here and
                // isActive there, and return Unit.
                TrackingState navOptions = (TrackingState) obj;
                navOptions.isDragging = true;
                return Unit.INSTANCE;
            case 16:
                // Returns the parent graph only when this destination is that graph's start
                // destination. For example, parent.startId 5 with id 5 gives the parent, while id
                // 6 gives null. Case 17 repeats this.
                BaseWrapper destination = (BaseWrapper) obj;
                NavGraph navGraph = destination.parent;
                if (navGraph == null) {
                    navGraph = null;
                } else if (navGraph.startId != destination.id) {
                    navGraph = null;
                }
                return navGraph;
            case 17:
                BaseWrapper destination2 = (BaseWrapper) obj;
                NavGraph navGraph2 = destination2.parent;
                if (navGraph2 == null) {
                    navGraph2 = null;
                } else if (navGraph2.startId != destination2.id) {
                    navGraph2 = null;
                }
                return navGraph2;
            case 18:
                BaseWrapper destination3 = (BaseWrapper) obj;
                // Returns the parent graph as it is, which may be null.
                return destination3.parent;
            case 19:
                BaseWrapper destination4 = (BaseWrapper) obj;
                // For a NavGraph, looks up its start destination by startId, passing true to
                // findById. Any other destination yields null.
                return destination4 instanceof NavGraph ? ((NavGraph) destination4).findById(((NavGraph) destination4).startId, true) : null;
            case 20:
                ScrollOwner modifierInfo = (ScrollOwner) obj;
                // Returns the owner's content field.
                return modifierInfo.content;
            case 21:
                AnimationScope keyframes = (AnimationScope) obj;
                // Cases 21 and 22 build an enter and an exit transition from the same tween spec
                // arguments.
                return TransitionFactory.enter(ResultUtils.tweenSpec(700, 0, null, 6), 2);
            case 22:
                AnimationScope keyframes2 = (AnimationScope) obj;
                return TransitionFactory.exit(ResultUtils.tweenSpec(700, 0, null, 6), 2);
            case 23:
                VisibilityState it = (VisibilityState) obj;
                // Returns true for every state.
                return Boolean.TRUE;
            case 24:
                TrackingState navOptions2 = (TrackingState) obj;
                navOptions2.isActive = true;
                return Unit.INSTANCE;
            case 25:
                // Cases 25 to 27 take a semantics receiver and return Unit without setting any
                // property.
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                return Unit.INSTANCE;
            case 26:
                SemanticsPropertyReceiver receiver2 = (SemanticsPropertyReceiver) obj;
                return Unit.INSTANCE;
            case 27:
                SemanticsPropertyReceiver receiver3 = (SemanticsPropertyReceiver) obj;
                return Unit.INSTANCE;
            case 28:
                // Builds a new ScrollState from the int argument.
                int it2 = ((Number) obj).intValue();
                return new ScrollState(it2);
            default:
                // Unpacks the Offset's long. A specified offset becomes an OffsetVector of its x
                // and y, and an unspecified one maps to the shared OffsetVectors.UNSPECIFIED.
                long packedOffset = ((Offset) obj).unbox_impl();
                return OffsetKt.isSpecified_k_4lQ0M(packedOffset) ? new OffsetVector(Offset.getX_impl(packedOffset), Offset.getY_impl(packedOffset)) : OffsetVectors.UNSPECIFIED;
        }
    }
}
