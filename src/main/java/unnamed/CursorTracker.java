/*
 * Turns a cursor value and a timestamp into a task on the current task host's scheduler queue, and
 * posts the scheduler to its target only when it is not already marked posted. While no host is
 * set, nothing is queued and the shared no-op task is returned.
 */
package unnamed;

public final class CursorTracker {
    public final Function1 callback;
    public final PendingQueue pendingQueue;
    /**
     * This field starts null and is assigned from outside; until then enqueue has no effect.
     */
    public TaskHost queue;

    public CursorTracker(Function1 callback) {
        this.callback = callback;
        this.pendingQueue = new PendingQueue();
    }

    public final CancelableTask enqueue(int cursor, long timestamp) {
        TaskHost handle = this.queue;
        if (handle != null) {
            CursorTask cursorTask = new CursorTask(handle, cursor, timestamp, this.pendingQueue);
            TaskScheduler scheduler = (TaskScheduler) handle.scheduler;
            scheduler.queue.add(cursorTask);
            // Post the scheduler only once until it has run.
            if (!scheduler.posted) {
                scheduler.posted = true;
                scheduler.target.post(scheduler);
            }
            return cursorTask;
        }
        return NoOpTask.INSTANCE;
    }
}
