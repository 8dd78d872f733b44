/*
 * Mirrors whether the input-method insets are currently controllable into an atomic flag that it
 * shares with its creator, so other threads can read the flag without locking.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsControllerListener implements WindowInsetsController.OnControllableInsetsChangedListener {
	public final AtomicBoolean imeVisible;

	public InsetsControllerListener(AtomicBoolean imeVisible) {
		this.imeVisible = imeVisible;
	}

	@Override
	public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
		// The flag is true only when the IME bit is set in the mask.
		this.imeVisible.set((typeMask & WindowInsets.Type.ime()) != 0);
	}
}
