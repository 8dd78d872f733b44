/*
 * Holds static one-line wrappers over Context and EditorInfo calls: create an attribution-tagged
 * Context, read a Context's attribution tag, and set the initial surrounding sub-text on an
 * EditorInfo.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

public abstract class hc0 {
    public static Context a(Context context, String tag) {
        return context.createAttributionContext(tag);
    }

    public static String b(Context context) {
        return context.getAttributionTag();
    }

    public static void c(EditorInfo info, CharSequence subText) {
        // An offset of 0 places the given sub-text at the start of the surrounding text.
        info.setInitialSurroundingSubText(subText, 0);
    }
}
