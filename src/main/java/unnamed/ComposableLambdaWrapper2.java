/*
 * Stores the arguments of one of three composable calls so that call can be replayed with a new
 * Composer. kind chooses the call, and invoke casts the six Object slots back to the types that
 * call needs. Kind 0 reopens a feature dialog, kind 1 an animated slide transition, and every
 * other kind a map style section. All three pass the captured content lambda and the stored
 * changed flags, with bit 0 set and converted by updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ComposableLambdaWrapper2 extends Lambda<Object> implements ComposableFunction2 {
    public final Object first;
    public final Object second;
    public final ComposeFunction1 content;
    public final Object fourth;
    public final Object fifth;
    public final Object third;
    public final Object sixth;
    public final int changedFlags;
    public final int kind;

    /**
     * Always kind 0. action goes in third, alignment in fourth, text in fifth and lambda in sixth,
     * which are the slots case 0 reads them from.
     */
    public ComposableLambdaWrapper2(FeatureItem item, Modifier modifier, ComposeFunction1 content, Alignment alignment, String text, ComposeFunction1 action, ComposeFunction4 lambda, int changedFlags) {
        super(2);
        this.kind = 0;
        this.first = item;
        this.second = modifier;
        this.content = content;
        this.fourth = alignment;
        this.fifth = text;
        this.third = action;
        this.sixth = lambda;
        this.changedFlags = changedFlags;
    }

    /**
     * The slot types must match what invoke casts them to for the given kind, or invoke throws
     * ClassCastException.
     */
    public ComposableLambdaWrapper2(Object first, ComposeFunction1 content, Object second, Object third, Object fourth, Object fifth, Object sixth, int changedFlags, int kind) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.content = content;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags;
        switch (kind) {
            case 0: {
                FeatureItem item = (FeatureItem) this.first;
                Modifier modifier = (Modifier) this.second;
                Alignment alignment = (Alignment) this.fourth;
                String text = (String) this.fifth;
                ComposeFunction1 action = (ComposeFunction1) this.third;
                ComposeFunction4 lambda = (ComposeFunction4) this.sixth;
                // OR-ing 1 sets bit 0 of the stored flags before updateChangedFlags converts them
                // for the call.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                FeatureDialogs.FeatureDialog(item, modifier, this.content, alignment, text, action, lambda, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                AnimationTransitionState transitionState = (AnimationTransitionState) this.first;
                Modifier modifier = (Modifier) this.second;
                SlideData slideData = (SlideData) this.third;
                TransitionData transitionData = (TransitionData) this.fourth;
                ComposableFunction2 fifthLambda = (ComposableFunction2) this.fifth;
                ComposeFunction3 sixthLambda = (ComposeFunction3) this.sixth;
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                androidx.compose.animation.a.a(transitionState, this.content, modifier, slideData, transitionData, fifthLambda, sixthLambda, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Reached for any kind other than 0 and 1.
            default: {
                Long value = (Long) this.first;
                MapStyleState styleState = (MapStyleState) this.second;
                IntSpan span = (IntSpan) this.third;
                DateFormatCache formatCache = (DateFormatCache) this.fourth;
                VariantDelegate variantDelegate = (VariantDelegate) this.fifth;
                ColorPalette3 palette = (ColorPalette3) this.sixth;
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MapStyleSection.show(value, this.content, styleState, span, formatCache, variantDelegate, palette, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
