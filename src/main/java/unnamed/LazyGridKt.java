/*
 * Composable that lays out a vertically scrolling lazy grid. It records which arguments changed
 * since the last pass, skips the body when nothing did, and otherwise builds or reuses remembered
 * objects before passing them to the lazy layout. The item provider is derived through snapshot
 * states from the content lambda and the state holder. A semantic state and a beyond-bounds state
 * are kept per holder, and the measure policy is rebuilt only when an input it captures changes.
 * On exit, a restart lambda is registered so the grid can recompose on its own with the same
 * arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsContext;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlinx.coroutines.CoroutineScope;

public abstract class LazyGridKt {
    /**
     * changed and changed1 carry the caller's per-argument change state: a force flag in bit 0,
     * then three bits per argument. changed1 holds only the slot for content.
     */
    public static final void LazyGrid(
        Modifier modifier,
        LazyGridStateHolder lazyGridStateHolder,
        LazyGridItemContent lazyGridItemContent,
        InsetValues insetValues,
        ScrollDeltaCallback scrollDeltaCallback,
        boolean scrollEnabled,
        Arrangement arrangement,
        LazyGridSpacing lazyGridSpacing,
        Function1 content,
        Composer composer,
        int changed,
        int changed1
    ) {
        Composer restartGroup = composer.startRestartGroup(-649686062);
        int dirty;
        // A slot of 0 means the argument's state is unknown, so it is compared with the remembered
        // value: a result of 4 marks it changed and 2 marks it unchanged. A nonzero slot from the
        // caller is kept as is.
        if ((changed & 6) == 0) {
            dirty = (restartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartGroup.changed(lazyGridStateHolder) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // If bit 0x200 of the caller's slot is set, the item content is compared by instance
            // instead of by equality.
            dirty |= ((changed & 0x200) == 0 ? restartGroup.changed(lazyGridItemContent) : restartGroup.changedInstance(lazyGridItemContent)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartGroup.changed(insetValues) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartGroup.changed(false) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= restartGroup.changed(true) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= restartGroup.changed(scrollDeltaCallback) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= restartGroup.changed(scrollEnabled) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= restartGroup.changed(arrangement) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= restartGroup.changed(lazyGridSpacing) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartGroup.changedInstance(content) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // The body is skipped only if all of these hold: bit 0 is clear, every one of the ten
        // slots has its low bit set (an unchanged result of 2 sets it, a changed result of 4 does
        // not), content's slot reads unchanged, and the composer allows skipping. 306783378 is the
        // mask value with bit 0 removed.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            restartGroup.startDefaults();
            // Bit 0 of changed forces recomposition. When it is clear and the defaults are still
            // valid, the defaults group is skipped.
            if ((changed & 1) != 0 && !restartGroup.getDefaultsInvalid()) {
                restartGroup.skipToGroupEnd();
            }
            restartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-649686062, dirty, dirty1, "androidx.compose.foundation.lazy.grid.LazyGrid (LazyGrid.kt:77)");
            }
            // Shifting right by 3 moves each slot one position lower, which puts the holder's slot
            // in the first-argument position that the nested remember checks read.
            int dirtyShift3 = dirty >> 3;
            int stateBits = dirtyShift3 & 0xe;
            // Pairs the holder slot with content's slot, moved up three bits, so the provider
            // check has its two argument slots.
            int providerBits = dirty1 << 3 & 0x70 | stateBits;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1898306282, providerBits, -1,
                        "androidx.compose.foundation.lazy.grid.rememberLazyGridItemProviderLambda (LazyGridItemProvider.kt:40)");
            }
            // Content is read through an updated state, so the derived provider sees the newest
            // lambda without being recreated each time a new lambda arrives.
            State contentState = SnapshotStateKt.rememberUpdatedState(content, restartGroup, providerBits >> 3 & 0xe);
            // The provider is recreated if the holder slot is unknown and a fresh check finds a
            // change, or if the slot already says changed. For example, slot 0 gives 0^6=6>4 and
            // runs the check, slot 2 gives 4 and skips it, and slot 4 meets the second test.
            int providerInvalid = (providerBits & 0xe ^ 6) > 4 && restartGroup.changed(lazyGridStateHolder) || (providerBits & 6) == 4 ? 1 : 0;
            Object providerValue = restartGroup.rememberedValue();
            // An empty remembered value means the first pass, so the provider is built then as
            // well.
            if (providerInvalid != 0 || providerValue == Composer.Companion.getEmpty()) {
                Class<State> stateClass = State.class;
                // Both derived states use referential equality, so readers are notified only when
                // a new object instance is produced.
                State intervalContentState = SnapshotStateKt.derivedStateOf(SnapshotStateKt.referentialEqualityPolicy(),
                        new StateReadLambda(contentState, 1));
                State itemProviderState = SnapshotStateKt.derivedStateOf(SnapshotStateKt.referentialEqualityPolicy(),
                        new DerivedProviderLambda(6, intervalContentState, lazyGridStateHolder));
                // The remembered value is a reference to the provider state's getValue, and it is
                // then used as the item provider lambda.
                providerValue = new StateValueReference(0, 0, stateClass, itemProviderState, "value", "getValue()Ljava/lang/Object;");
                restartGroup.updateRememberedValue(providerValue);
            }
            ItemProviderLambda itemProviderLambda = (ItemProviderLambda) providerValue;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            int dirtyShift9 = dirty >> 9;
            // Combines the holder slot with a slot moved down nine bits into the second position,
            // for the semantic state check.
            int semanticBits = stateBits | dirtyShift9 & 0x70;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1247008005, semanticBits, -1,
                        "androidx.compose.foundation.lazy.grid.rememberLazyGridSemanticState (LazySemantics.kt:33)");
            }
            // The same unknown-or-changed test is applied to both slots of semanticBits, and
            // either one recreates the semantic state.
            int semanticInvalid = ((semanticBits & 0xe ^ 6) > 4 && restartGroup.changed(lazyGridStateHolder) || (semanticBits & 6) == 4 ? 1 : 0)
                    | ((semanticBits & 0x70 ^ 0x30) > 32 && restartGroup.changed(false) || (semanticBits & 0x30) == 32 ? 1 : 0);
            Object semanticValue = restartGroup.rememberedValue();
            if (semanticInvalid != 0 || semanticValue == Composer.Companion.getEmpty()) {
                semanticValue = new LazyGridSemanticState(lazyGridStateHolder);
                restartGroup.updateRememberedValue(semanticValue);
            }
            LazyGridSemanticState semanticState = (LazyGridSemanticState) semanticValue;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Object scopeValue = restartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // On the first pass, a composition coroutine scope is created, wrapped in a canceller
            // and stored. Later passes read the scope from the stored canceller, which cancels it
            // when it leaves the composition.
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) (scopeValue == companion.getEmpty()
                    ? ComposerScopes.rememberCanceller(EffectsKt.createCompositionCoroutineScope(EmptyContext.INSTANCE, restartGroup), restartGroup) : scopeValue))
                    .getCoroutineScope();
            // The graphics context is read from its composition local here so that a different
            // context also invalidates the measure policy below.
            GraphicsContext graphicsContext = restartGroup.consume(CompositionLocalsKt.getLocalGraphicsContext());
            int stateDirty = dirty & 0x70;
            int reverseDirty = dirty & 0xe000;
            // Moves slots into the positions the policy check reads: bits within 0x7fff0 stay put,
            // the spacing slot moves down nine bits into 0x380000, and the arrangement slot moves
            // down three bits into 0x1c00000.
            int policyBits = dirty & 0x7fff0 | dirtyShift9 & 0x380000 | dirtyShift3 & 0x1c00000;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1585069765, policyBits, -1, "androidx.compose.foundation.lazy.grid.rememberLazyGridMeasurePolicy (LazyGrid.kt:161)");
            }
            // The policy is rebuilt if any captured input fails the unknown-or-changed test, or if
            // the graphics context changed. The non-short-circuit | makes every changed call run,
            // so each comparison is recorded.
            boolean policyInvalid = ((policyBits & 0x70 ^ 0x30) > 32 && restartGroup.changed(lazyGridStateHolder) || (policyBits & 0x30) == 32)
                    | ((policyBits & 0x380 ^ 0x180) > 256 && restartGroup.changed(lazyGridItemContent) || (policyBits & 0x180) == 256)
                    | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && restartGroup.changed(insetValues) || (policyBits & 0xc00) == 2048)
                    | ((policyBits & 0xe000 ^ 0x6000) > 16384 && restartGroup.changed(false) || (policyBits & 0x6000) == 16384)
                    | ((policyBits & 0x70000 ^ 0x30000) > 131072 && restartGroup.changed(true) || (policyBits & 0x30000) == 131072)
                    | ((policyBits & 0x380000 ^ 0x180000) > 1048576 && restartGroup.changed(lazyGridSpacing) || (policyBits & 0x180000) == 1048576)
                    | ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608 && restartGroup.changed(arrangement) || (policyBits & 0xc00000) == 8388608)
                    | restartGroup.changed(graphicsContext);
            Object policyValue = restartGroup.rememberedValue();
            Object measurePolicyValue;
            ItemProviderLambda itemProvider;
            // On reuse, itemProvider still takes the remembered provider lambda, so the layout
            // gets the same provider that the policy captured.
            if (!policyInvalid && policyValue != companion.getEmpty()) {
                measurePolicyValue = policyValue;
                itemProvider = itemProviderLambda;
            } else {
                measurePolicyValue = new LazyGridMeasurePolicy(lazyGridStateHolder, insetValues, itemProvider = itemProviderLambda, lazyGridItemContent, arrangement, lazyGridSpacing, coroutineScope, graphicsContext);
                restartGroup.updateRememberedValue(measurePolicyValue);
            }
            Function2 measurePolicy = (Function2) measurePolicyValue;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The holder's before and after modifiers wrap the caller's modifier in that order,
            // ahead of the remaining wrappers.
            Modifier stateModifier = modifier.then(lazyGridStateHolder.beforeModifier).then(lazyGridStateHolder.afterModifier);
            ScrollOrientation orientation;
            // Orientation is fixed to vertical for every wrapper below.
            ScrollOrientation orientation1 = orientation = ScrollOrientation.Vertical;
            Modifier semanticsModifier = androidx.compose.foundation.lazy.layout.b.d(stateModifier, itemProvider, semanticState, orientation, scrollEnabled,
                    dirtyShift9 & 0xe000 | dirty << 3 & 0x70000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2004349821, stateBits, -1,
                        "androidx.compose.foundation.lazy.grid.rememberLazyGridBeyondBoundsState (LazyGridBeyondBoundsModifier.kt:23)");
            }
            // The beyond-bounds state is recreated under the same unknown-or-changed rule, applied
            // to the holder slot in stateBits.
            int beyondBoundsInvalid = (stateBits ^ 6) > 4 && restartGroup.changed(lazyGridStateHolder) || (dirtyShift3 & 6) == 4 ? 1 : 0;
            Object beyondBoundsValue = restartGroup.rememberedValue();
            if (beyondBoundsInvalid != 0 || beyondBoundsValue == companion.getEmpty()) {
                beyondBoundsValue = new LazyGridBeyondBoundsState(lazyGridStateHolder);
                restartGroup.updateRememberedValue(beyondBoundsValue);
            }
            LazyGridBeyondBoundsState beyondBoundsState = (LazyGridBeyondBoundsState) beyondBoundsValue;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The modifier chain passes through beyond-bounds handling for the holder's info and
            // layout direction, then the item animator's modifier. ResultUtils.scrollable then
            // wraps it with the holder, orientation, scrollEnabled, the delta callback and the
            // interaction source. The prefetch state and the measure policy go to the layout with
            // it.
            LazyLayoutHost.LazyLayout(itemProvider,
                    ResultUtils.scrollable(BeyondBoundsModifiers.lazyLayoutBeyondBounds(semanticsModifier, beyondBoundsState, lazyGridStateHolder.beyondBoundsInfo,
                    restartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection()), orientation1, scrollEnabled, restartGroup,
                    MutableVector.$stable << 6 | dirtyShift3 & 0x1c00 | dirtyShift3 & 0x380000).then(lazyGridStateHolder.itemAnimator.modifier),
                    lazyGridStateHolder, orientation1, scrollEnabled, scrollDeltaCallback, lazyGridStateHolder.interactionSource, null, restartGroup,
                    stateDirty | dirty >> 12 & 0x1c00 | reverseDirty | dirtyShift3 & 0x70000, 64),
                    lazyGridStateHolder.prefetchState, measurePolicy, restartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup may return null, in which case no restart is registered. Otherwise the
        // scope stores every argument together with both change words.
        ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LazyGridRecompose(modifier, lazyGridStateHolder, lazyGridItemContent, insetValues, scrollDeltaCallback,
                    scrollEnabled, arrangement, lazyGridSpacing, content, changed, changed1));
        }
    }
}
