/*
 * Abstract Spannable that adds nothing; subclasses must implement the full Spannable interface.
 */
package unnamed;

import android.text.Spannable;

public abstract class SpannableBase implements Spannable {
}
