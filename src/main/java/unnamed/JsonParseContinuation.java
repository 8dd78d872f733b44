/*
 * Suspended-call state for FileLogger.resolveFolderSyncUuid. When resumed, invokeSuspend saves the
 * result, sets the sign bit of label and calls that method again, with this object as its
 * continuation.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class JsonParseContinuation extends SuspendContinuation5 {
    public Object key;
    public final FileLogger owner;
    public Map map;
    public FileLogger parser;
    public long offset;
    public Object state;
    public List list;
    public int label;
    public Iterator iterator;
    public Object input;
    public Object result;

    public JsonParseContinuation(FileLogger persistence, SuspendContinuation5 continuation) {
        super(continuation);
        this.owner = persistence;
    }

    @Override
    public final Object invokeSuspend(Object result) throws JSONException {
        this.result = result;
        label |= 0x80000000;
        Object out = owner.resolveFolderSyncUuid(null, 0L, this);
        // The suspension marker is passed up as it is; any other value is wrapped in a
        // ResultWrapper.
        if (out == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return out;
        }

        return new ResultWrapper(out);
    }
}
