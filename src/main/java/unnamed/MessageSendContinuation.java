/*
 * Continuation for the suspending SyncManager.applyMessage: its fields hold that function's locals
 * across suspensions, and resuming re-enters applyMessage with this object.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.Message;

public final class MessageSendContinuation extends SuspendContinuation5 {
    public final SyncManager owner;
    public SyncManager sender;
    public Message message;
    public String firstString;
    public String secondString;
    public Long firstLong;
    public Long secondLong;
    public Long thirdLong;
    public int firstInt;
    public int secondInt;
    public int state;
    public long longValue;
    public Object firstObject;
    public String thirdString;
    public String fourthString;
    public Object secondObject;
    public Object thirdObject;
    public Object result;

    public MessageSendContinuation(SyncManager owner, SuspendContinuation5 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resumption, so applyMessage takes its state
        // from this object rather than from the placeholder null and zero arguments.
        this.state |= Integer.MIN_VALUE;
        return this.owner.applyMessage(null, 0, null, this);
    }
}
