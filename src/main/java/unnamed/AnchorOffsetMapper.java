/*
 * Maps a state value, by its ordinal, to a boxed IntSize or IntOffset computed from a fixed parent
 * size and the node's slideData and transitionData specs. The variant field, fixed at
 * construction, picks the mapping: 0 yields a resolved size, 1 an offset between two alignments,
 * and any other value a slide offset. Ordinals 0, 1 and 2 are handled in every variant, and any
 * other ordinal throws IllegalBranch.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument Kotlin lambda; one instance serves exactly one variant for its whole life.
 */
public final class AnchorOffsetMapper extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Selects the switch branch in invoke: 0, 1, or anything else for the slide-offset mapping.
     */
    public final int variant;
    public final SlideAnimationModifier node;
    /**
     * Packed IntSize passed to every resolver and slide function, and returned as is when nothing
     * resolves it.
     */
    public final long parentSize;

    public AnchorOffsetMapper(SlideAnimationModifier modifier, long parentSize, int i) {
        super(1);
        this.variant = i;
        this.node = modifier;
        this.parentSize = parentSize;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Ordinal 0 resolves through slideData's alignment spec and ordinal 2 through
            // transitionData's, while ordinal 1 leaves the parent size untouched; a missing holder
            // or resolver also keeps the parent size.
            case 0: {
                zu0 state = (zu0) obj;
                SlideAnimationModifier slideAnimationModifier = this.node;
                int ordinal = state.ordinal();
                long size = this.parentSize;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Reached only for an ordinal above 2.
                            throw new IllegalBranch(0);
                        }
                        AlignmentHolder alignmentHolder = slideAnimationModifier.transitionData.spec.alignmentSpec;
                        if (alignmentHolder != null) {
                            Function1<Object, Object> resolver = alignmentHolder.resolver;
                            if (resolver != null) {
                                // The resolver takes and returns a boxed IntSize, so the packed
                                // long is boxed before the call and unboxed after it.
                                size = ((IntSize) resolver.invoke(IntSize.box_impl(size))).unbox_impl();
                            }
                        }
                    }
                } else {
                    AlignmentHolder alignmentHolder2 = slideAnimationModifier.slideData.spec.alignmentSpec;
                    if (alignmentHolder2 != null) {
                        Function1<Object, Object> resolver2 = alignmentHolder2.resolver;
                        if (resolver2 != null) {
                            size = ((IntSize) resolver2.invoke(IntSize.box_impl(size))).unbox_impl();
                        }
                    }
                }
                return IntSize.box_impl(size);
            }
            // Offset variant: only ordinal 2 can give a non-zero result, and only when
            // transitionData has an alignment spec.
            case 1: {
                zu0 state = (zu0) obj;
                SlideAnimationModifier slideAnimationModifier2 = this.node;
                long zero_nOcc_ac;
                // The offset is zero when either alignment is null or Intrinsics.areEqual holds for the pair.
                // Only otherwise does the state ordinal matter.
                if (slideAnimationModifier2.alignment == null) {
                    zero_nOcc_ac = IntOffset.Companion.getZero_nOcc_ac();
                } else if (slideAnimationModifier2.getAlignment() == null) {
                    zero_nOcc_ac = IntOffset.Companion.getZero_nOcc_ac();
                } else if (Intrinsics.areEqual(slideAnimationModifier2.alignment, slideAnimationModifier2.getAlignment())) {
                    zero_nOcc_ac = IntOffset.Companion.getZero_nOcc_ac();
                } else {
                    // Reached only when both alignments are present and unequal.
                    int ordinal = state.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new IllegalBranch(0);
                            }
                            AlignmentHolder alignmentHolder3 = slideAnimationModifier2.transitionData.spec.alignmentSpec;
                            if (alignmentHolder3 != null) {
                                Function1<Object, Object> resolver3 = alignmentHolder3.resolver;
                                long j = this.parentSize;
                                long targetSize = ((IntSize) resolver3.invoke(IntSize.box_impl(j))).unbox_impl();
                                Alignment alignment2 = slideAnimationModifier2.getAlignment();
                                Intrinsics.checkNotNull(alignment2);
                                LayoutDirection layoutDirection = LayoutDirection.Ltr;
                                // Layout direction is fixed to Ltr, so start and end alignments
                                // resolve as left and right. The call places the parent size
                                // within the resolved target size.
                                long align_KFBX0sM = alignment2.align_KFBX0sM(j, targetSize, layoutDirection);
                                Alignment alignment3 = slideAnimationModifier2.alignment;
                                Intrinsics.checkNotNull(alignment3);
                                // Result is getAlignment()'s position minus the alignment field's
                                // position. Example: parent 100x100, target 200x200,
                                // getAlignment() Center gives (50,50), field TopStart gives (0,0),
                                // so the offset is (50,50).
                                zero_nOcc_ac = IntOffset.minus_qkQi6aY(align_KFBX0sM, alignment3.align_KFBX0sM(j, targetSize, layoutDirection));
                            } else {
                                zero_nOcc_ac = IntOffset.Companion.getZero_nOcc_ac();
                            }
                        } else {
                            zero_nOcc_ac = IntOffset.Companion.getZero_nOcc_ac();
                        }
                    } else {
                        zero_nOcc_ac = IntOffset.Companion.getZero_nOcc_ac();
                    }
                }
                return IntOffset.box_impl(zero_nOcc_ac);
            }
            // Both slide offsets are computed up front; the ordinal then keeps the slideData one
            // (0), zero (1) or the transitionData one (2).
            default: {
                zu0 enterExitState = (zu0) obj;
                SlideAnimationModifier slideAnimationModifier3 = this.node;
                sb3 slide = slideAnimationModifier3.slideData.spec.slide;
                long size = this.parentSize;
                // A null slide gives a zero offset instead of calling a function.
                long unbox_impl = slide != null ? ((IntOffset) ((Function1<Object, Object>) slide.a).invoke(IntSize.box_impl(size))).unbox_impl() : IntOffset.Companion.getZero_nOcc_ac();
                sb3 slide2 = slideAnimationModifier3.transitionData.spec.slide;
                long exitOffset = slide2 != null ? ((IntOffset) ((Function1<Object, Object>) slide2.a).invoke(IntSize.box_impl(size))).unbox_impl() : IntOffset.Companion.getZero_nOcc_ac();
                int ordinal = enterExitState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new IllegalBranch(0);
                        }
                        unbox_impl = exitOffset;
                    } else {
                        unbox_impl = IntOffset.Companion.getZero_nOcc_ac();
                    }
                }
                return IntOffset.box_impl(unbox_impl);
            }
        }
    }
}
