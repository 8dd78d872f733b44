/*
 * Runnable that calls execute on a DeferredTask. With kind 0 it first sets the task's pending
 * field to null; with any other kind it calls execute directly.
 */
package unnamed;

public final class DeferredTaskRunner implements Runnable {
    public final int kind;
    public final DeferredTask task;

    public DeferredTaskRunner(DeferredTask deferredTask, int i) {
        this.kind = i;
        this.task = deferredTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DeferredTask deferredTask = this.task;
                deferredTask.pending = null;
                deferredTask.execute();
                return;
            default:
                this.task.execute();
                return;
        }
    }
}
