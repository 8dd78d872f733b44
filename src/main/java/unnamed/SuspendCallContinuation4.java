/*
 * Continuation state for a suspending SettingsStore.execute call. invokeSuspend stores the resumed
 * value in result, then re-enters execute with itself, with widthPixels serving as the label.
 */
package unnamed;

public final class SuspendCallContinuation4 extends ContinuationImpl {
    public final SettingsStore settingsStore;
    public Object result;
    public int widthPixels;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the high bit marks the continuation as resumed
        this.widthPixels |= Integer.MIN_VALUE;
        return this.settingsStore.execute(this);
    }

    public SuspendCallContinuation4(SettingsStore settingsStore, ContinuationImpl completion) {
        super(completion);
        this.settingsStore = settingsStore;
    }
}
