/*
 * Emits a Box node whose content is a scaffold built from two remembered composable lambdas, plus
 * a clickable overlay Box while the drawer state reads Open. The node is opened with
 * startReusableNode and then receives its measure policy, composition locals, key hash and
 * modifier through the updater. The captured drawer state, scope, navigator, context, view model
 * and current route are passed to the ScopedLambda, AppContentBody and ScopeAction objects. On
 * recomposition invoke runs again, and the interaction source and click action persist in the
 * composer's remembered slots.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.navigation.NavHostController;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * The fields are captured once at construction and read on every invoke, so changing any of them
 * needs a new instance.
 */
public final class AppContent implements ComposableFunction2 {
    public final DrawerState appState;
    public final CoroutineScope viewScope;
    public final String currentRouteNavigator;
    public final NavHostController navigator;
    public final Context context;
    public final MarkingViewModel markingViewModel;

    public AppContent(DrawerState appState, NavHostController navigator, Context context, MarkingViewModel markingViewModel,
            String currentRouteNavigator, CoroutineScope viewScope) {
        this.appState = appState;
        this.viewScope = viewScope;
        this.currentRouteNavigator = currentRouteNavigator;
        this.navigator = navigator;
        this.context = context;
        this.markingViewModel = markingViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the low two bits of changed equal 2, no parameter has changed; if the composer also
        // allows skipping, the whole group is skipped and nothing below runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2130235587, changed, -1,
                        "com.caldatia.ls_map_android.AppContent.<anonymous> (MainActivity.kt:349)");
            }
            Modifier modifier = Modifier.Companion;
            Modifier fillMaxSize = androidx.compose.foundation.layout.c.c;
            Modifier boxModifier = modifier.then(fillMaxSize);
            // The content is aligned top-start and min constraints are not propagated; the same
            // policy is handed to the node through the updater below.
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // invalidApplier is raised before any node is started when the composer has no
            // applier.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new node is built from the ComposeUiNode constructor; on
            // later compositions the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            ComposableFunction2 setKeyHash = UtilsKt.applyMeasurePolicy(companion, updater, policy, updater, localMap);
            // The key hash is written when inserting or when the remembered value differs from
            // keyHash, so an unchanged node skips the write.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                MiscUtils.applyCompositeKeyHash(keyHash, updater, keyHash, setKeyHash);
            }
            Updater.set_impl_2(updater, materialized, companion.getSetModifier());
            WindowInsets insets = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
            // Both lambdas are remembered under fixed keys with tracking on, so the composer keeps
            // one lambda instance across recompositions and refreshes its captured values.
            ScaffoldLayouts.scaffold(null,
                    ComposableLambdaKt.rememberComposableLambda(1327147699, true,
                            new ScopedLambda(2, currentRouteNavigator, viewScope, appState), composer, 54),
                    null, null, null, 0, 0L, 0L, insets,
                    ComposableLambdaKt.rememberComposableLambda(2075087112, true,
                            new AppContentBody(appState, navigator, context, markingViewModel, currentRouteNavigator, viewScope),
                            composer, 54),
                    composer, 805306416, 253);
            // This replace group wraps the overlay so that the overlay appearing or disappearing
            // with the drawer value keeps the slot layout of what follows stable.
            composer.startReplaceGroup(-305118152);
            // 打开状态下铺一层全屏的可点击遮罩
            if (appState.getCurrentValue() == DrawerValue.Open) {
                Modifier overlayModifier = modifier.then(fillMaxSize);
                composer.startReplaceGroup(-305110345);
                Object remembered = composer.rememberedValue();
                Composer.Companion composerCompanion = Composer.Companion;
                // getEmpty marks an unset slot, so the interaction source is created once and
                // reused on every later recomposition.
                if (remembered == composerCompanion.getEmpty()) {
                    remembered = InteractionSourceKt.MutableInteractionSource();
                    composer.updateRememberedValue(remembered);
                }
                MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-305108171);
                // A single | makes both changed calls run so each records its value; the click
                // action is rebuilt when the scope instance or the drawer state changes.
                boolean invalid = composer.changedInstance(viewScope) | composer.changed(appState);
                Object rememberedAction = composer.rememberedValue();
                if (invalid || rememberedAction == composerCompanion.getEmpty()) {
                    rememberedAction = new ScopeAction(viewScope, appState, 2);
                    composer.updateRememberedValue(rememberedAction);
                }
                Thunk onClick = (Thunk) rememberedAction;
                composer.endReplaceGroup();
                // The overlay passes the remembered interaction source and the ScopeAction click
                // handler to c.b, which wraps the overlay modifier; ScopeAction gets the same
                // scope and drawer state as the scaffold lambdas.
                BoxKt.Box(androidx.compose.foundation.c.b(overlayModifier, interactionSource, null, false, null, onClick, 28),
                        composer, 0);
            }
            // traceEventEnd runs only when the helper reports tracing, which pairs it with the
            // traceEventStart above.
            if (MiscUtils.endNodeAndIsTracing(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

}
