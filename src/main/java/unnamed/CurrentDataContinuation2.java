/*
 * Resumption frame for the suspending CurrentDataViewModel.sendFriendLocation. On resume,
 * invokeSuspend stores the incoming value, marks label and calls the method again with this frame
 * as its continuation.
 */
package unnamed;

import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel;

import org.json.JSONException;

public final class CurrentDataContinuation2 extends jc0 {
    public int label;
    public long offset;
    public Object result;
    public final CurrentDataViewModel viewModel;
    public CurrentDataViewModel model;

    public CurrentDataContinuation2(CurrentDataViewModel model, jc0 continuation) {
        super(continuation);
        viewModel = model;
    }

    @Override
    public Object invokeSuspend(Object result) throws JSONException {
        this.result = result;
        // Sets only the sign bit and keeps the lower bits of label. By Kotlin's coroutine
        // convention, the set bit tells the callee that it is being resumed rather than started.
        this.label |= Integer.MIN_VALUE;
        Object sent = viewModel.sendFriendLocation(0L, 0L, this);
        // The COROUTINE_SUSPENDED marker is passed back unchanged so that the caller suspends as
        // well. Any other value is wrapped in vz2.
        if (sent == ke0.COROUTINE_SUSPENDED) {
            return sent;
        }
        return new vz2(sent);
    }
}
