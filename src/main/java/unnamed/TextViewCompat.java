/*
 * Static pass-throughs to TextView for line-break strategy, hyphenation frequency, and compound
 * drawable tint list and mode. Each method makes the one matching platform call and returns its
 * result unchanged.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.TextView;

public abstract class TextViewCompat {
    /**
     * The ints here are the platform Layout break-strategy constants, returned just as the view
     * reports them.
     */
    public static int getBreakStrategy(TextView textView) {
        return textView.getBreakStrategy();
    }

    public static ColorStateList getCompoundDrawableTintList(TextView textView) {
        ColorStateList compoundDrawableTintList;
        compoundDrawableTintList = textView.getCompoundDrawableTintList();
        return compoundDrawableTintList;
    }

    public static PorterDuff.Mode getCompoundDrawableTintMode(TextView textView) {
        PorterDuff.Mode compoundDrawableTintMode;
        compoundDrawableTintMode = textView.getCompoundDrawableTintMode();
        return compoundDrawableTintMode;
    }

    /**
     * Hyphenation frequency uses the platform Layout hyphenation constants in both directions.
     */
    public static int getHyphenationFrequency(TextView textView) {
        return textView.getHyphenationFrequency();
    }

    public static void setBreakStrategy(TextView textView, int i) {
        textView.setBreakStrategy(i);
    }

    /**
     * Whatever tint list is given, null included, goes straight to the view; this class adds no
     * checks of its own.
     */
    public static void setCompoundDrawableTintList(TextView textView, ColorStateList colorStateList) {
        textView.setCompoundDrawableTintList(colorStateList);
    }

    public static void setCompoundDrawableTintMode(TextView textView, PorterDuff.Mode mode) {
        textView.setCompoundDrawableTintMode(mode);
    }

    public static void setHyphenationFrequency(TextView textView, int i) {
        textView.setHyphenationFrequency(i);
    }
}
