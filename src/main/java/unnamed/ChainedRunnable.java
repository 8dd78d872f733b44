/*
 * Completes a BackgroundJob in two hops. Kind 0 reposts a kind-1 copy through the shared main
 * handler. Any other kind completes the job, unless it is already completed.
 */
package unnamed;

public final class ChainedRunnable implements Runnable {
	public final int kind;
	public final BackgroundJob target;

	public ChainedRunnable(BackgroundJob backgroundJob, int kind) {
		this.kind = kind;
		this.target = backgroundJob;
	}

	@Override
	public final void run() {
		BackgroundJob target = this.target;

		switch (kind) {
			case 0:
				// Re-post as kind 1 on the shared executor
				TaskExecutors.getSharedMainHandler().execute(new ChainedRunnable(target, 1));
				return;
			default:
				if (!target.completed) target.complete();
				return;
		}
	}
}
