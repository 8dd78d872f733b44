/*
 * Stores every argument of one TextComposables.text call so that the same call can be made again
 * with a fresh Composer. invoke passes the stored text, modifier, colour, sizes, alignment and
 * line limits straight through. The two changed-flag words are refreshed by updateChangedFlags,
 * and the default-flags word is passed as is. The fields are final and invoke writes nothing, so
 * each invocation sees the same inputs and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class TextComposableLambda extends Lambda<Object> implements ComposableFunction2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    public final FontWeight fontWeight;
    public final long letterSpacing;
    public final TextAlign textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final TextStyle textStyle;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public TextComposableLambda(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
                                long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap,
                                int maxLines, int minLines, TextStyle textStyle, int changedFlags, int changedFlags2,
                                int defaultFlags) {
        // Arity 2 matches invoke, which receives a Composer and a boxed int.
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // Each field is copied into a local before the call, and no value is changed on the way.
        String string = this.text;
        Modifier modifier = this.modifier;
        // color, fontSize, letterSpacing and lineHeight are long-encoded values that are passed on
        // without being decoded.
        long l = this.color;
        long l2 = this.fontSize;
        FontWeight fontWeight = this.fontWeight;
        long l3 = this.letterSpacing;
        TextAlign textAlign = this.textAlign;
        long l4 = this.lineHeight;
        int n = this.overflow;
        boolean bl = this.softWrap;
        int n2 = this.maxLines;
        int n3 = this.minLines;
        TextStyle textStyle = this.textStyle;
        Composer composer2 = composer;
        // Only the first changed-flags word has bit 0 set before updateChangedFlags is applied.
        // The second word goes through updateChangedFlags with no extra bit.
        int n4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int n5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        int n6 = this.defaultFlags;
        TextComposables.text(string, modifier, l, l2, fontWeight, l3, textAlign, l4, n, bl, n2, n3, textStyle, composer2, n4, n5, n6);
        return Unit.INSTANCE;
    }
}
