/*
 * Holds a Compose snapshot float, initially 0, for progress, and an atomic reference, initially
 * null, for a pending job.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import java.util.concurrent.atomic.AtomicReference;

public final class ProgressState {
	public final AtomicReference pendingJob = new AtomicReference((Object) null);
	public final MutableFloatState progress = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
}
