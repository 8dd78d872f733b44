/*
 * Implements thirty fixed Compose content lambdas as one Function2 class, where the int kind
 * chosen at construction picks which body invoke runs. invoke takes a Composer and a changed-flags
 * number. It returns early through skipToGroupEnd when the flags' low two bits equal 2 and the
 * composer reports skipping. Otherwise it wraps exactly one UI call in an optional trace start/end
 * pair. Most kinds emit a fixed string through TextComposables.Text; kinds 3, 11, 13 and 25 to 27
 * call jd1.b, kind 1 calls MainActivityKt.MainScreen and kind 2 calls ButtonComposable.Button. The
 * only state is the final kind field, so each public static instance can be invoked any number of
 * times with the same effect per call.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Used as a raw Function2, so nothing checks argument types at compile time; the casts inside each
 * branch of invoke are the only place a wrong argument is caught, and they throw rather than
 * return.
 */
public final class ComposableSingleton implements Function2 {
    /**
     * These thirty shared instances carry kinds 0 through 29 in declaration order. invoke reads
     * nothing but kind, so a fresh instance built with the same number behaves identically. equals
     * is not overridden, though, so two such instances compare unequal by reference.
     */
    public static final ComposableSingleton passwordLabel = new ComposableSingleton(0);
    public static final ComposableSingleton mainActivityLambda1 = new ComposableSingleton(1);
    public static final ComposableSingleton mainActivityLambda2 = new ComposableSingleton(2);
    public static final ComposableSingleton menuTitle = new ComposableSingleton(3);
    public static final ComposableSingleton rotateLabel = new ComposableSingleton(4);
    public static final ComposableSingleton fifteenLabel = new ComposableSingleton(5);
    public static final ComposableSingleton deleteConfirmLabel = new ComposableSingleton(6);
    public static final ComposableSingleton deleteWarningLabel = new ComposableSingleton(7);
    public static final ComposableSingleton splitByDistanceLabel = new ComposableSingleton(8);
    public static final ComposableSingleton twoLabel = new ComposableSingleton(9);
    /**
     * mapSearchHint (kind 10) and mapSearchIcon (kind 11) are separate instances with separate
     * branches, so the text and the icon can each be passed on its own wherever a Function2 is
     * expected.
     */
    public static final ComposableSingleton mapSearchHint = new ComposableSingleton(10);
    public static final ComposableSingleton mapSearchIcon = new ComposableSingleton(11);
    public static final ComposableSingleton toolsTitle = new ComposableSingleton(12);
    public static final ComposableSingleton toolsBackLabel = new ComposableSingleton(13);
    public static final ComposableSingleton newFolderLabel = new ComposableSingleton(14);
    public static final ComposableSingleton topFolderLabel = new ComposableSingleton(15);
    public static final ComposableSingleton currentFolderNameLabel = new ComposableSingleton(16);
    public static final ComposableSingleton deleteAttachmentLabel = new ComposableSingleton(17);
    public static final ComposableSingleton deleteAttachmentConfirmLabel = new ComposableSingleton(18);
    public static final ComposableSingleton chooseIconLabel = new ComposableSingleton(19);
    public static final ComposableSingleton colorHexHint = new ComposableSingleton(20);
    public static final ComposableSingleton chooseColorLabel = new ComposableSingleton(21);
    /**
     * colorHexHintAlt (kind 22) passes exactly the same string literal as colorHexHint (kind 20).
     * The two differ only in trace key and trace label, so editing one literal leaves the other
     * unchanged.
     */
    public static final ComposableSingleton colorHexHintAlt = new ComposableSingleton(22);
    public static final ComposableSingleton chooseImageActionLabel = new ComposableSingleton(23);
    public static final ComposableSingleton cameraHintText = new ComposableSingleton(24);
    /**
     * markingBackLabel, markingBackLabelAlt and markingBackLabelSecond (kinds 25 to 27) make the
     * same jd1.b call as toolsBackLabel (kind 13). All four differ only in the trace key and label
     * passed to traceEventStart.
     */
    public static final ComposableSingleton markingBackLabel = new ComposableSingleton(25);
    public static final ComposableSingleton markingBackLabelAlt = new ComposableSingleton(26);
    public static final ComposableSingleton markingBackLabelSecond = new ComposableSingleton(27);
    public static final ComposableSingleton mergeLabel = new ComposableSingleton(28);
    /**
     * nameLabel (kind 29) has no case label of its own; it is served by the default branch of the
     * switch in invoke.
     */
    public static final ComposableSingleton nameLabel = new ComposableSingleton(29);
    /**
     * Selects the branch that invoke runs and is final, so an instance's behaviour is fixed at
     * construction. Values 0 to 28 have dedicated cases. 29 and any other value, for example -1 or
     * 100, fall to default and produce the same output as nameLabel.
     */
    public final int kind;

    /**
     * Accepts any int without a range check. An out-of-range number is not rejected here; invoke
     * routes it to the default branch, so the mistake only shows up as the default text appearing.
     */
    public ComposableSingleton(int n) {
        this.kind = n;
    }

    // Each kind is one composable lambda; skips when the composer allows it.
    @Override
    public final Object invoke(Object object, Object object2) {
        // Every branch first casts the first argument to Composer and the second to Number. A
        // wrong type throws ClassCastException. A null second argument throws NullPointerException
        // at intValue before any composition or tracing starts.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                // n is the flags value supplied by the caller. Only its low two bits are tested
                // below; the full value is forwarded unchanged to traceEventStart.
                int n = ((Number)object2).intValue();
                // Skipping is considered only when the low two bits equal 2. For example, n = 2 or
                // n = 6 gives 2 and asks the composer, while n = 0, 1 or 3 gives 0, 1 or 3 and
                // always runs the body. Both conditions must hold: if getSkipping returns false,
                // the body runs even when the bits are 2.
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        // skipToGroupEnd moves the composer past this lambda's group without
                        // emitting anything new. Returning immediately, before traceEventStart,
                        // means a skipped call never opens a trace event that would then need a
                        // matching traceEventEnd.
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Tracing is checked just before the call and again just after it, not captured
                // once into a local. The key 1160742697 belongs to this branch only; none of the
                // other twenty-nine branches passes the same key.
                if (ComposerKt.isTraceInProgress()) {
                    // n goes in as the changed value and -1 in the next slot. The long string is a
                    // label handed to the tracer with the key; invoke itself never reads it again.
                    ComposerKt.traceEventStart(1160742697, n, -1, "com.caldatia.ls_map_android.ui.login.ComposableSingletons$LoginScreenKt.lambda-2.<anonymous> (LoginScreen.kt:226)");
                }
                // Kind 0 and the other TextComposables.Text branches pass the same trailing arguments and differ
                // only in the first string. Changing one branch's trailing numbers changes only
                // that branch.
                TextComposables.Text("\u5bc6\u7801", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                // The end is placed after the Text call so the traced span covers all content the
                // call emits. Moving traceEventEnd above the call would leave the text outside the
                // span.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Every path, whether skipped or executed, returns Unit.INSTANCE, so the caller
                // gets no signal about whether anything was emitted.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    // The trace key -1641292834 is not used; the key here is 1641292834, a
                    // positive number distinct from every other branch's key, and it must stay
                    // distinct so this branch can be told apart in a trace.
                    ComposerKt.traceEventStart(1641292834, n, -1, "com.caldatia.ls_map_android.ComposableSingletons$MainActivityKt.lambda-1.<anonymous> (MainActivity.kt:75)");
                }
                // Forwards the same composer, so whatever MainScreen writes lands inside the group
                // this invoke runs in. Only the value 0 is passed alongside it; the n received
                // here is not forwarded to MainScreen.
                MainActivityKt.MainScreen(composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1350785404, n, -1, "com.caldatia.ls_map_android.ComposableSingletons$MainActivityKt.lambda-2.<anonymous> (MainActivity.kt:74)");
                }
                // Reads the static ButtonActions.onClick at each call instead of building a new
                // lambda inside invoke. The trailing 384 is 0x180 in hex, bits 7 and 8 set, and
                // unlike the Text branches no n-derived value is passed.
                ButtonComposable.Button(false, false, ButtonActions.onClick, composer, 384);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1978226882, n, -1, "com.caldatia.ls_map_android.ComposableSingletons$MainActivityKt.lambda-3.<anonymous> (MainActivity.kt:370)");
                }
                // jd1.b receives the result of s62.a() and a fixed string as its first two
                // arguments. The remaining arguments null, 0L, composer, 0x30 (decimal 48) and 12
                // are identical in all six jd1.b calls in this class, so only the first two
                // arguments vary among them.
                jd1.b(s62.a(), "\u83dc\u5355", null, 0L, composer, 0x30, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1921550071, n, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MapEditSheetsKt.lambda-11.<anonymous> (MapEditSheets.kt:103)");
                }
                // The literal is passed straight to Text. Nothing in this class formats, looks up
                // or localises it, so changing what appears means editing this escape sequence in
                // place.
                TextComposables.Text("\u65cb\u8f6c", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1473685607, n, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MapEditSheetsKt.lambda-12.<anonymous> (MapEditSheets.kt:114)");
                }
                // The digits are handed over as the String "15", not as a number. No parsing or
                // conversion happens in this branch, and the argument list after it matches the
                // other Text kinds.
                TextComposables.Text("15", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1301133009, n, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MapEditSheetsKt.lambda-3.<anonymous> (MapEditSheets.kt:51)");
                }
                // Kinds 6 and 7 are separate branches with separate trace keys (-1301133009 here,
                // -1266309072 for kind 7). Each instance emits exactly one Text, so showing both
                // strings needs both instances.
                TextComposables.Text("\u786e\u8ba4\u5220\u9664", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1266309072, n, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MapEditSheetsKt.lambda-4.<anonymous> (MapEditSheets.kt:52)");
                }
                TextComposables.Text("\u5220\u9664\u540e\u4e0d\u53ef\u6062\u590d\uff0c\u662f\u5426\u7ee7\u7eed\uff1f", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2052786422, n, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MapEditSheetsKt.lambda-7.<anonymous> (MapEditSheets.kt:72)");
                }
                // The trace key -2052786422 is the one with the largest magnitude of the thirty
                // keys. Any new branch must pick a key that does not collide with it or with the
                // others.
                TextComposables.Text("\u7b49\u8ddd\u5206\u5272", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-475439494, n, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MapEditSheetsKt.lambda-8.<anonymous> (MapEditSheets.kt:81)");
                }
                // Like kind 5, this passes a digit string, here "2". It is a String literal, so a
                // caller cannot change the value shown through this instance; a different number
                // needs a different kind.
                TextComposables.Text("2", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1028261187, n, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MapSearchSheetKt.lambda-1.<anonymous> (MapSearchSheet.kt:71)");
                }
                // The hint text for kind 10 is emitted with the same trailing arguments as every
                // other Text branch. It carries no placeholder or state, so it shows the same text
                // on every recomposition.
                TextComposables.Text("\u641c\u7d22\u5730\u540d\u6216\u8981\u7d20\u540d\u79f0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-977217572, n, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MapSearchSheetKt.lambda-2.<anonymous> (MapSearchSheet.kt:72)");
                }
                // This is the only jd1.b call in the class that passes null as the second argument
                // instead of a string. The first argument is the Search vector obtained from the
                // Material Icons Filled set through SearchKt.getSearch.
                jd1.b(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, 0L, composer, 0x30, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(6330816, n, -1, "com.caldatia.ls_map_android.ui.map.ComposableSingletons$MapToolsScreenKt.lambda-1.<anonymous> (MapToolsScreen.kt:108)");
                }
                // toolsTitle's trace key 6330816 is the smallest in magnitude of the thirty. The
                // branch otherwise follows the common pattern: check skip, optionally open the
                // trace, emit one Text, optionally close the trace.
                TextComposables.Text("\u5de5\u5177", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1524965887, n, -1, "com.caldatia.ls_map_android.ui.map.ComposableSingletons$MapToolsScreenKt.lambda-2.<anonymous> (MapToolsScreen.kt:111)");
                }
                // Uses the AutoMirrored ArrowBack vector from the Material Icons library, which
                // flips horizontally in right-to-left layouts. Kinds 25, 26 and 27 make this exact
                // same call, so all four kinds draw the same icon and string.
                jd1.b(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "\u8fd4\u56de", null, 0L, composer, 0x30, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1566624774, n, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-11.<anonymous> (MarkingFormComponents.kt:604)");
                }
                // Kinds 14, 15 and 16 each emit a single fixed label. None of them reads folder
                // data, so any folder name shown at runtime must come from elsewhere, not from
                // these instances.
                TextComposables.Text("\u65b0\u5efa\u6587\u4ef6\u5939", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1176977560, n, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-12.<anonymous> (MarkingFormComponents.kt:626)");
                }
                // Each Text kind passes composer, then 6 and 0, then 131070. 131070 is 0x1FFFE in
                // hex: bits 1 through 16 set and bit 0 clear. Changing it in one branch affects
                // only that branch.
                TextComposables.Text("\u9876\u7ea7\u6587\u4ef6\u5939", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2127437257, n, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-13.<anonymous> (MarkingFormComponents.kt:646)");
                }
                // The trace key here is 2127437257, the largest positive key in the class. It is
                // kept distinct from the thirty-odd other values like every branch key.
                TextComposables.Text("\u5f53\u524d\u6587\u4ef6\u5939\u540d\u79f0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(262581563, n, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-16.<anonymous> (MarkingFormComponents.kt:678)");
                }
                // Kinds 17 and 18 are another pair of adjacent fixed labels, with keys 262581563
                // and 1022715802. Neither branch carries a click handler or any state; both only
                // emit text.
                TextComposables.Text("\u5220\u9664\u9644\u4ef6", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1022715802, n, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-17.<anonymous> (MarkingFormComponents.kt:679)");
                }
                // The literal is fixed at compile time; no attachment name or count is inserted
                // into it, and the branch never reads anything beyond the composer and flags.
                TextComposables.Text("\u662f\u5426\u5220\u9664\u8be5\u9644\u4ef6\uff1f", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1623580723, n, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-24.<anonymous> (MarkingFormComponents.kt:1532)");
                }
                // chooseIconLabel emits text only. No icon is drawn by this branch, unlike the
                // jd1.b branches such as kind 11 or kind 13.
                TextComposables.Text("\u9009\u62e9\u56fe\u6807", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1031495934, n, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-25.<anonymous> (MarkingFormComponents.kt:1603)");
                }
                // The literal holds the two hex colour patterns #RRGGBB and #AARRGGBB around an
                // escaped character. Kind 22 passes the identical string, so a change meant for
                // both places must be made in both branches.
                TextComposables.Text("#RRGGBB \u6216 #AARRGGBB", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-555801044, n, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-29.<anonymous> (MarkingFormComponents.kt:1666)");
                }
                // chooseColorLabel sits between the two hex-pattern kinds, 20 and 22. Its own
                // branch differs from theirs only in the literal, the trace key -555801044 and the
                // trace label.
                TextComposables.Text("\u9009\u62e9\u989c\u8272", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(110586044, n, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-30.<anonymous> (MarkingFormComponents.kt:1718)");
                }
                // This duplicates kind 20's literal character for character instead of sharing a
                // constant. Keep the two in sync by hand if both are meant to show the same
                // pattern text.
                TextComposables.Text("#RRGGBB \u6216 #AARRGGBB", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1390705086, n, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-7.<anonymous> (MarkingFormComponents.kt:545)");
                }
                // Kinds 23 and 24 are adjacent instances with keys -1390705086 and 1162038369.
                // Each emits a single Text, independent of the other.
                TextComposables.Text("\u9009\u62e9\u5f71\u50cf\u64cd\u4f5c", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1162038369, n, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-8.<anonymous> (MarkingFormComponents.kt:547)");
                }
                // This is the longest literal in the class, yet it goes through the same Text call
                // shape as the short labels. Every slot between the string and the composer gets
                // null, 0, 0L or false here exactly as in kind 0.
                TextComposables.Text("\u62cd\u7167\u4e0e\u8fde\u7eed\u62cd\u7167\u5747\u4f7f\u7528\u5e94\u7528\u5185\u76f8\u673a\uff0c\u652f\u6301\u53cc\u6307\u7f29\u653e\u4e0e\u5e7f\u89d2\uff1b\u5f55\u50cf\u7ee7\u7eed\u4f7f\u7528\u7cfb\u7edf\u5f55\u50cf\u5e76\u652f\u6301\u5728\u5e94\u7528\u5185\u64ad\u653e\u3002", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-116059621, n, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingScreensKt.lambda-1.<anonymous> (MarkingScreens.kt:221)");
                }
                // Identical call to kind 13: the AutoMirrored ArrowBack vector with a fixed
                // string. This branch's trace key is -116059621.
                jd1.b(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "\u8fd4\u56de", null, 0L, composer, 0x30, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2089110396, n, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingScreensKt.lambda-4.<anonymous> (MarkingScreens.kt:378)");
                }
                // Third copy of the back-arrow call, under trace key 2089110396. Changing the
                // arrow for one of kinds 13, 25, 26 or 27 leaves the other three as they are.
                jd1.b(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "\u8fd4\u56de", null, 0L, composer, 0x30, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2049903483, n, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingScreensKt.lambda-6.<anonymous> (MarkingScreens.kt:504)");
                }
                // Fourth copy of the back-arrow call, under trace key -2049903483. The four copies
                // are spread across separate cases, so a shared change must touch each one.
                jd1.b(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "\u8fd4\u56de", null, 0L, composer, 0x30, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(935996650, n, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MultiSelectUiKt.lambda-11.<anonymous> (MultiSelectUi.kt:146)");
                }
                // mergeLabel (kind 28) is the last explicit case; any kind greater than 28 or
                // negative skips every case label and continues at default below.
                TextComposables.Text("\u9762\u5408\u5e76", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Runs for kind 29 and for every value outside 0 to 28. An unexpected kind therefore
            // shows this text instead of throwing. A new kind needs its own case added before
            // default, or it will silently render this branch.
            default: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2) {
                    boolean bl = composer.getSkipping();
                    if (bl) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1022328648, n, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$SaveFeatureDialogKt.lambda-3.<anonymous> (SaveFeatureDialog.kt:33)");
                }
                // Emits the nameLabel text with the same argument shape as the other Text
                // branches. Its trace key, 1022328648, is distinct from kind 18's 1022715802
                // despite the shared leading digits.
                TextComposables.Text("\u540d\u79f0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
