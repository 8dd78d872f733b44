/*
 * Caches multi-paragraph text intrinsics for fixed text, style, density and font resolver.
 * maxLines is fixed at Integer.MAX_VALUE, minLines at 1 and placeholders at an empty list.
 * resolvedParagraphs stays null until resolveIntrinsics has run once, so it must be called before
 * the intrinsics are read.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;

public final class ParagraphIntrinsicsHolder {
    public final AnnotatedString text;
    public final TextStyle style;
    public final int maxLines;
    public final int minLines;
    public final boolean softWrap;
    public final int overflow;
    public final Density density;
    public final FontFamily.Resolver fontFamilyResolver;
    public final List placeholders;
    public MultiParagraphIntrinsics resolvedParagraphs;
    public LayoutDirection resolvedDirection;

    public ParagraphIntrinsicsHolder(AnnotatedString text, TextStyle style, boolean softWrap, final int overflow, final Density density, final FontFamily.Resolver fontFamilyResolver) {
        this.text = text;
        this.style = style;
        this.maxLines = Integer.MAX_VALUE;
        this.minLines = 1;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.placeholders = EmptyFieldList.INSTANCE;
    }

    public final void resolveIntrinsics(final LayoutDirection layoutDirection) {
        MultiParagraphIntrinsics resolvedParagraphs = this.resolvedParagraphs;
        // Rebuilds when nothing is cached, when the layout direction changed, or when the cached
        // fonts are stale. For example, moving from Ltr to Rtl creates a new instance with style
        // defaults resolved for Rtl.
        if (resolvedParagraphs == null || layoutDirection != this.resolvedDirection || resolvedParagraphs.getHasStaleResolvedFonts()) {
            this.resolvedDirection = layoutDirection;
            final TextStyle resolveDefaults = TextStyleKt.resolveDefaults(this.style, layoutDirection);
            resolvedParagraphs = new MultiParagraphIntrinsics(this.text, resolveDefaults, this.placeholders, this.density, this.fontFamilyResolver);
        }
        // Stores either the reused or the new instance, so after the call the field holds
        // intrinsics that match resolvedDirection.
        this.resolvedParagraphs = resolvedParagraphs;
    }
}
