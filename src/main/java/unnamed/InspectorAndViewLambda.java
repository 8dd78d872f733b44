/*
 * One Function1 class whose kind field selects among unrelated single-argument lambdas. They turn
 * a DimensionPair into a boxed Size, step from a View to its parent View, read owner objects
 * stored as view tags, set inspector names for modifiers, wrap a VisibilityState in AppState, or
 * unbox a number and return null. The static instances cover kinds 0 to 8. Kinds 9 and above have
 * no static instance here and must be built with the constructor.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.platform.InspectorInfo;

import com.caldatia.ls_map_android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InspectorAndViewLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    /**
     * Each static instance fixes its kind, so callers choose a behaviour by choosing an instance,
     * not by passing a value.
     */
    public static final InspectorAndViewLambda boxSize = new InspectorAndViewLambda(1, 0);
    public static final InspectorAndViewLambda currentViewParent = new InspectorAndViewLambda(1, 1);
    public static final InspectorAndViewLambda lifecycleOwnerTag = new InspectorAndViewLambda(1, 2);
    public static final InspectorAndViewLambda parentViewLookup = new InspectorAndViewLambda(1, 3);
    public static final InspectorAndViewLambda backPressedOwnerTag = new InspectorAndViewLambda(1, 4);
    public static final InspectorAndViewLambda parentViewLookupAlt = new InspectorAndViewLambda(1, 5);
    public static final InspectorAndViewLambda savedStateOwnerTag = new InspectorAndViewLambda(1, 6);
    public static final InspectorAndViewLambda parentViewLookupThird = new InspectorAndViewLambda(1, 7);
    public static final InspectorAndViewLambda viewModelOwnerTag = new InspectorAndViewLambda(1, 8);

    /**
     * arity is passed to the Kotlin Lambda base, and every static instance here uses 1.
     */
    public InspectorAndViewLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind outside 0 to 16 falls to the default branch, which names statusBarsPadding.
        switch (this.kind) {
            case 0:
                DimensionPair dimensionPair = (DimensionPair) obj;
                // Builds a Size from the width and height, then boxes it so the result fits the
                // Object return type.
                return Size.box_impl(SizeKt.Size(dimensionPair.width, dimensionPair.height));
            case 1:
                View view = (View) obj;
                // A null view fails this check with an exception before getParent is reached.
                Intrinsics.checkNotNullParameter(view, "currentView");
                ViewParent parent = view.getParent();
                // getParent can return null or a ViewParent that is not a View, such as the root
                // of a window. Both cases return null, which is also where a walk up the tree
                // stops.
                if (parent instanceof View) {
                    return (View) parent;
                }
                return null;
            case 2:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "viewParent");
                // Returns null both when the tag is missing and when it holds another type, so a
                // caller cannot tell those two cases apart.
                Object tag = view2.getTag(R.id.view_tree_lifecycle_owner);
                if (!(tag instanceof br1)) {
                    return null;
                }
                return (br1) tag;
            case 3:
                View view3 = (View) obj;
                Intrinsics.checkNotNullParameter(view3, "it");
                ViewParent parent2 = view3.getParent();
                if (parent2 instanceof View) {
                    return (View) parent2;
                }
                return null;
            case 4:
                View view4 = (View) obj;
                Intrinsics.checkNotNullParameter(view4, "it");
                Object tag2 = view4.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                // Reads the back-pressed dispatcher owner tag with the same null-on-mismatch rule
                // as kind 2.
                if (!(tag2 instanceof OnBackPressedOwner)) {
                    return null;
                }
                return (OnBackPressedOwner) tag2;
            case 5:
                View view5 = (View) obj;
                Intrinsics.checkNotNullParameter(view5, "view");
                ViewParent parent3 = view5.getParent();
                if (parent3 instanceof View) {
                    return (View) parent3;
                }
                return null;
            case 6:
                View view6 = (View) obj;
                Intrinsics.checkNotNullParameter(view6, "view");
                Object tag3 = view6.getTag(R.id.view_tree_saved_state_registry_owner);
                // Reads the saved-state registry owner tag, returning null when the stored object
                // is not an h53.
                if (!(tag3 instanceof h53)) {
                    return null;
                }
                return (h53) tag3;
            case 7:
                View view7 = (View) obj;
                Intrinsics.checkNotNullParameter(view7, "view");
                ViewParent parent4 = view7.getParent();
                if (parent4 instanceof View) {
                    return (View) parent4;
                }
                return null;
            case 8:
                View view8 = (View) obj;
                Intrinsics.checkNotNullParameter(view8, "view");
                Object tag4 = view8.getTag(R.id.view_tree_view_model_store_owner);
                // Reads the view-model store owner tag, returning null when the stored object is
                // not a SourceProvider.
                if (!(tag4 instanceof SourceProvider)) {
                    return null;
                }
                return (SourceProvider) tag4;
            // Kinds 9, 11, 14, 15 and 16, plus the default, only set the name reported for a
            // modifier and return Unit.
            case 9:
                ((InspectorInfo) obj).setName("matchParentSize");
                return Unit.INSTANCE;
            case 10:
                // Wraps the incoming VisibilityState in a new AppState on every call.
                return new AppState((VisibilityState) obj);
            case 11:
                ((InspectorInfo) obj).setName("focusGroup");
                return Unit.INSTANCE;
            case 12:
                InspectorInfo inspectorInfo = (InspectorInfo) obj;
                inspectorInfo.setName("width");
                // Besides the name, records the intrinsicSize property, so inspection shows Max as
                // the intrinsic used.
                inspectorInfo.getProperties().set("intrinsicSize", oh1.Max);
                return Unit.INSTANCE;
            // Unboxes the argument, which throws if it is not a Number, and then returns null
            // whatever its value.
            case 13:
                ((Number) obj).intValue();
                return null;
            case 14:
                ((InspectorInfo) obj).setName("imePadding");
                return Unit.INSTANCE;
            case 15:
                ((InspectorInfo) obj).setName("navigationBarsPadding");
                return Unit.INSTANCE;
            case 16:
                ((InspectorInfo) obj).setName("safeDrawingPadding");
                return Unit.INSTANCE;
            default:
                ((InspectorInfo) obj).setName("statusBarsPadding");
                return Unit.INSTANCE;
        }
    }
}
