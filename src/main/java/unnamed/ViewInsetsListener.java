package unnamed;

import android.view.View;

/**
 * Receives a view with its insets and returns a WindowInsetsCompat result.
 */
public interface ViewInsetsListener {
   WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets);
}
