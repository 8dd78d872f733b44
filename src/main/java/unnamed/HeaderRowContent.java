/*
 * Draws a header row holding an icon button, a 4 dp spacer and a title chosen from the current
 * route, laid out from the start and centred vertically. The click handler is built from the
 * coroutine scope and drawer state and is remembered across recompositions until either of them
 * changes. The title uses the titleLarge style read from the theme typography. The row node is
 * created or reused through the Composer in the same way as other layout nodes.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class HeaderRowContent implements ComposableFunction2 {
    public final CoroutineScope scope;
    /**
     * Despite its name this holds a DrawerState; it is passed with scope into the click action.
     */
    public final DrawerState viewModel;
    public final String route;

    public HeaderRowContent(CoroutineScope scope, DrawerState viewModel, String route) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.route = route;
    }

    @Override public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number)changedArg).intValue();
        // Same skip rule as other composables: the body is skipped only when the lowest two bits
        // equal 2 and skipping is allowed.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2108180541, changed, -1, "com.example.mapapp.AppContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:356)");
            }
            Modifier base = Modifier.Companion;
            // The row modifier starts from base with c.a applied, goes through Prefs.adjust, then
            // through a.k with 12 dp and 10 dp.
            Modifier fillModifier = Prefs.adjust(base.then(androidx.compose.foundation.layout.c.a));
            float horizontal = Dp.constructor_impl(12);
            float vertical = Dp.constructor_impl(10);
            final Modifier rowModifier = androidx.compose.foundation.layout.a.k(fillModifier, horizontal, vertical);
            MeasurePolicy rowPolicy = RowLayout.createPolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getConstructor();
            if (composer.getApplier() == null) { ComposablesKt.invalidApplier(); }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            // Setting the row policy returns the callback used below to store the composite key
            // hash.
            ComposableFunction2 setKeyHash = ComposeNodeUpdater.setRowPolicy(companion, updater, rowPolicy, updater, localMap);
            // The hash is written only for a new node or when the remembered value differs.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                MiscUtils.updateAndApply(keyHash, updater, keyHash, setKeyHash);
            }
            // Sets the materialized modifier and opens a group keyed -862756464, which
            // endReplaceGroup closes once onClick is remembered.
            MiscUtils.setModifierAndStartGroup(companion, updater, materialized, composer, -862756464);
            final CoroutineScope scope = this.scope;
            // changedInstance checks scope by identity and changed checks appState; if either is
            // true, or nothing is remembered yet, a new ScopedStateAction is built so the button
            // never keeps a handler built from an older scope or state.
            boolean scopeChanged = composer.changedInstance(scope);
            final DrawerState appState = this.viewModel;
            boolean invalid = scopeChanged | composer.changed(appState);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = new ScopedStateAction(scope, appState, 3);
                composer.updateRememberedValue(onClick);
            }
            composer.endReplaceGroup();
            // The remembered action is the button's click handler, and ButtonActions.iconContent
            // supplies what it draws.
            IconButtonKt.IconButton((Function0) onClick, null, false, null, null, ButtonActions.iconContent, composer, 196608, 30);
            Modifier spacerModifier = androidx.compose.foundation.layout.c.r(base, Dp.constructor_impl(4));
            SpacerKt.Spacer(spacerModifier, composer, 6);
            String routeName = this.route;
            // Exact match: "user_info" and "settings" each map to their own fixed title and any
            // other route falls back to a default; route must be non-null because equals is called
            // on it.
            String title = routeName.equals("user_info") ? "\u7528\u6237\u4fe1\u606f" : routeName.equals("settings") ? "\u8bbe\u7f6e" : "\u5730\u56fe\u5e94\u7528";
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
            }
            // Reading LocalTypography through consume ties this content to the theme, so a
            // typography change recomposes it.
            Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextComposables.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.getTitleLarge(), composer, 0, 0, 65534);
            // Ends the row node; the title is its last child.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
