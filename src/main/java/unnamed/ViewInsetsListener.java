/*
 * Callback that receives a view and its window insets and returns insets.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface ViewInsetsListener {
   WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets);
}
