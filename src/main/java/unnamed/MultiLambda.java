/*
 * Packs ten unrelated two-argument functions into one class: each static instance fixes a mode,
 * and invoke switches on it to run the matching function. Modes 0, 2, 7, 8 and 9 take a SaverScope
 * first and turn a state object into a saveable value. Mode 1 builds window insets for a bottom
 * sheet inside a Compose replace group. Modes 3 to 6 pass a size to one intrinsic measurement of a
 * layout child.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.navigation.NavBackStackEntryState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class MultiLambda extends ml1 implements n41 {
    public static final MultiLambda stateSaver = new MultiLambda(2, 0);
    public static final MultiLambda insetsProvider = new MultiLambda(2, 1);
    public static final MultiLambda navStateSaver = new MultiLambda(2, 2);
    public static final MultiLambda maxHeightMeasurer = new MultiLambda(2, 3);
    public static final MultiLambda maxWidthMeasurer = new MultiLambda(2, 4);
    public static final MultiLambda minHeightMeasurer = new MultiLambda(2, 5);
    public static final MultiLambda minWidthMeasurer = new MultiLambda(2, 6);
    public static final MultiLambda floatValueMapper = new MultiLambda(2, 7);
    public static final MultiLambda dragStateMapper = new MultiLambda(2, 8);
    public static final MultiLambda orientationMapper = new MultiLambda(2, 9);
    /**
     * Picks the branch in invoke; the constants use 0 to 9, and any value above 8 runs the last
     * branch.
     */
    public final int mode;

    public MultiLambda(int i, int i2) {
        super(i);
        this.mode = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z;
        switch (this.mode) {
            case 0:
                SaverScope saverScope = (SaverScope) obj;
                Map performSave = ((tp1) obj2).performSave();
                // An empty map becomes null, so a state with nothing in it saves nothing.
                if (performSave.isEmpty()) {
                    performSave = null;
                }
                return performSave;
            case 1:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // The replace group opened here must be closed by endReplaceGroup before the
                // return. The three trace starts below are closed by the three trace ends,
                // innermost first.
                composer.startReplaceGroup(58488196);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(58488196, changed, -1, "androidx.compose.material3.ModalBottomSheet.<anonymous> (ModalBottomSheet.kt:129)");
                }
                bo sheetDefaults = bo.a_2;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-511309409, 6, -1, "androidx.compose.material3.BottomSheetDefaults.<get-windowInsets> (SheetDefaults.kt:316)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-49441252, 6, -1, "androidx.compose.foundation.layout.<get-safeDrawing> (WindowInsets.android.kt:234)");
                }
                WeakHashMap weakHashMap = v34.v;
                // The insets come from the holder that tt2.k returns for this composer and are
                // then wrapped at the next step.
                ju3 insets = tt2.k(composer).k;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                fr1 sheetInsets = new fr1(insets, 32);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return sheetInsets;
            case 2:
                SaverScope saverScope2 = (SaverScope) obj;
                bd2 bd = (bd2) obj2;
                LinkedHashMap linkedHashMap = bd.o;
                LinkedHashMap linkedHashMap2 = bd.n;
                ti callbackStack = bd.g;
                ArrayList arrayList = new ArrayList();
                Bundle bundle = new Bundle();
                // The loop only reads each navigator's name and value and adds nothing to
                // arrayList.
                for (Map.Entry entry : (Set<Map.Entry>) pz1.R(bd.w.a).entrySet()) {
                    String str = (String) entry.getKey();
                    ((je2) entry.getValue()).getClass();
                }
                // The bundle is created only when some part of the state needs storing, so a
                // controller with nothing to save returns null.
                Bundle bundle2 = null;
                if (!arrayList.isEmpty()) {
                    bundle2 = new Bundle();
                    bundle.putStringArrayList("android-support-nav:controller:navigatorState:names", arrayList);
                    bundle2.putBundle("android-support-nav:controller:navigatorState", bundle);
                }
                if (!callbackStack.isEmpty()) {
                    if (bundle2 == null) {
                        bundle2 = new Bundle();
                    }
                    // Each back stack entry becomes a NavBackStackEntryState parcelable, stored in
                    // stack iteration order.
                    Parcelable[] parcelableArr = new Parcelable[callbackStack.size()];
                    Iterator it = callbackStack.iterator();
                    int i3 = 0;
                    while (it.hasNext()) {
                        jc2 backStackEntry = (jc2) it.next();
                        parcelableArr[i3] = new NavBackStackEntryState(backStackEntry);
                        i3++;
                    }
                    bundle2.putParcelableArray("android-support-nav:controller:backStack", parcelableArr);
                }
                if (!linkedHashMap2.isEmpty()) {
                    if (bundle2 == null) {
                        bundle2 = new Bundle();
                    }
                    // Destination ids and back stack ids go into two parallel arrays in the map's
                    // insertion order, so index n in one matches index n in the other.
                    int[] iArr = new int[linkedHashMap2.size()];
                    ArrayList arrayList2 = new ArrayList();
                    int i4 = 0;
                    for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                        int intValue = ((Number) entry2.getKey()).intValue();
                        String str2 = (String) entry2.getValue();
                        iArr[i4] = intValue;
                        arrayList2.add(str2);
                        i4++;
                    }
                    bundle2.putIntArray("android-support-nav:controller:backStackDestIds", iArr);
                    bundle2.putStringArrayList("android-support-nav:controller:backStackIds", arrayList2);
                }
                if (!linkedHashMap.isEmpty()) {
                    if (bundle2 == null) {
                        bundle2 = new Bundle();
                    }
                    ArrayList arrayList3 = new ArrayList();
                    // Each saved back stack is stored under the prefix plus its id. The list of
                    // ids goes under a separate key so restoring code can find every one of them.
                    for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        String str3 = (String) entry3.getKey();
                        ti callbackStack2 = (ti) entry3.getValue();
                        arrayList3.add(str3);
                        Parcelable[] parcelableArr2 = new Parcelable[callbackStack2.size()];
                        Iterator it2 = callbackStack2.iterator();
                        int i5 = 0;
                        while (it2.hasNext()) {
                            Object next = it2.next();
                            int i6 = i5 + 1;
                            if (i5 < 0) {
                                g50.k0();
                                throw null;
                            }
                            parcelableArr2[i5] = (NavBackStackEntryState) next;
                            i5 = i6;
                        }
                        bundle2.putParcelableArray(MiscUtils.concatStrings("android-support-nav:controller:backStackStates:", str3), parcelableArr2);
                    }
                    bundle2.putStringArrayList("android-support-nav:controller:backStackStates", arrayList3);
                }
                // The deep-link flag is written only when it is true; a missing key then means
                // false.
                if (bd.f) {
                    if (bundle2 == null) {
                        bundle2 = new Bundle();
                    }
                    bundle2.putBoolean("android-support-nav:controller:deepLinkHandled", bd.f);
                }
                return bundle2;
            case 3:
                // Modes 3 to 6 return the child's intrinsic extent for the given size on the other
                // axis, boxed as an Integer.
                return Integer.valueOf(((IntrinsicMeasurable) obj).maxIntrinsicHeight(((Number) obj2).intValue()));
            case 4:
                return Integer.valueOf(((IntrinsicMeasurable) obj).maxIntrinsicWidth(((Number) obj2).intValue()));
            case 5:
                return Integer.valueOf(((IntrinsicMeasurable) obj).minIntrinsicHeight(((Number) obj2).intValue()));
            case 6:
                return Integer.valueOf(((IntrinsicMeasurable) obj).minIntrinsicWidth(((Number) obj2).intValue()));
            case 7:
                SaverScope saverScope3 = (SaverScope) obj;
                j63 scrollState = (j63) obj2;
                // Mode 7 saves only the scroll state's current integer value.
                return Integer.valueOf(scrollState.a.getIntValue());
            case 8:
                SaverScope saverScope4 = (SaverScope) obj;
                za3 sheetState = (za3) obj2;
                // Mode 8 saves the current value held by the sheet state's inner state.
                return (ab3) sheetState.a_2.g.getValue();
            default:
                SaverScope saverScope5 = (SaverScope) obj;
                mp3 scrollerPosition = (mp3) obj2;
                // The saved value combines the scroll offset with whether the orientation is
                // Vertical.
                float floatValue = scrollerPosition.a.getFloatValue();
                if (((wg2) scrollerPosition.e.getValue()) == wg2.Vertical) {
                    z = true;
                } else {
                    z = false;
                }
                return g50.e0(floatValue, z);
        }
    }
}
