/*
 * A one-argument callback bound to a TextModifierNode branches on variant: 0 sets the substitution
 * text from an AnnotatedString, and any other value toggles whether the substitution is shown,
 * using a Boolean. Both paths keep the node's TextSubstitution and its layout holder in step with
 * the node's text settings. Each then invalidates the node's semantics, measurement and drawing.
 * TRUE is returned whenever invalidation happened, and FALSE only when there is no substitution to
 * toggle.
 */
package unnamed;

import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.node.LayoutModifierNodeKt;
import androidx.compose.ui.node.SemanticsModifierNodeKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntSizeKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextNodeUpdater extends Lambda<Object> implements UnaryFunction {
    public final int variant;
    public final TextModifierNode node;

    public TextNodeUpdater(TextModifierNode node, int variant) {
        super(1);
        this.variant = variant;
        this.node = node;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.variant) {
            case 0:
                String str = ((AnnotatedString) p0).getText();
                TextModifierNode textModifierNode = this.node;
                TextSubstitution textSubstitution = textModifierNode.textSubstitution;
                // For the first substitution, a new ParagraphLayoutHolder is built from the node's
                // current style, font resolver, overflow, wrapping, line limits and density. It is
                // stored with the substitution on the node.
                if (textSubstitution == null) {
                    TextSubstitution textSubstitution2 = new TextSubstitution(textModifierNode.substitutionLimit, str);
                    ParagraphLayoutHolder paragraphLayoutCache = new ParagraphLayoutHolder(str, textModifierNode.textStyle, textModifierNode.fontFamilyResolver, textModifierNode.overflow, textModifierNode.softWrap, textModifierNode.maxLines, textModifierNode.minLines);
                    paragraphLayoutCache.setDensity(textModifierNode.getDensitySource().density);
                    textSubstitution2.layoutCache = paragraphLayoutCache;
                    textModifierNode.textSubstitution = textSubstitution2;
                } else if (!Intrinsics.areEqual(str, textSubstitution.substitution)) {
                    textSubstitution.substitution = str;
                    ParagraphLayoutHolder paragraphLayoutCache2 = textSubstitution.layoutCache;
                    // With no layout holder, only the string is replaced.
                    if (paragraphLayoutCache2 != null) {
                        TextStyle textStyle2 = textModifierNode.textStyle;
                        FontFamily.Resolver fontFamilyResolver = textModifierNode.fontFamilyResolver;
                        int i = textModifierNode.overflow;
                        boolean z = textModifierNode.softWrap;
                        int i2 = textModifierNode.maxLines;
                        int i3 = textModifierNode.minLines;
                        // The holder takes the new text and the node's current settings. Its
                        // cached paragraph, intrinsics, layout direction, sizes and constraints
                        // are cleared and layoutValid is set false, so the next layout rebuilds
                        // them instead of reusing the old text's result.
                        paragraphLayoutCache2.text = str;
                        paragraphLayoutCache2.textStyle = textStyle2;
                        paragraphLayoutCache2.fontFamilyResolver = fontFamilyResolver;
                        paragraphLayoutCache2.overflow = i;
                        paragraphLayoutCache2.softWrap = z;
                        paragraphLayoutCache2.maxLines = i2;
                        paragraphLayoutCache2.minLines = i3;
                        paragraphLayoutCache2.paragraph = null;
                        paragraphLayoutCache2.paragraphIntrinsics = null;
                        paragraphLayoutCache2.lastLayoutDirection = null;
                        paragraphLayoutCache2.lastWidth = -1;
                        paragraphLayoutCache2.lastHeight = -1;
                        paragraphLayoutCache2.lastConstraints = Constraints.Companion.fixed_JhjzzOo(0, 0);
                        paragraphLayoutCache2.lastSize = IntSizeKt.IntSize(0, 0);
                        paragraphLayoutCache2.layoutValid = false;
                    }
                }
                SemanticsModifierNodeKt.invalidateSemantics(textModifierNode);
                LayoutModifierNodeKt.invalidateMeasurement(textModifierNode);
                DrawModifierNodeKt.invalidateDraw(textModifierNode);
                return Boolean.TRUE;
            default:
                // Toggling needs an existing substitution; without one nothing is invalidated and
                // FALSE is returned.
                boolean booleanValue = ((Boolean) p0).booleanValue();
                TextModifierNode textModifierNode2 = this.node;
                TextSubstitution textSubstitution3 = textModifierNode2.textSubstitution;
                if (textSubstitution3 != null) {
                    textSubstitution3.isShowingSubstitution = booleanValue;
                    SemanticsModifierNodeKt.invalidateSemantics(textModifierNode2);
                    LayoutModifierNodeKt.invalidateMeasurement(textModifierNode2);
                    DrawModifierNodeKt.invalidateDraw(textModifierNode2);
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }
}
