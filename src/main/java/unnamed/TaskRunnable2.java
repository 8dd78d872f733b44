/*
 * Runnable that picks one of four jobs by kind, using two untyped slots and an index. The jobs
 * are: delivering a stored activity result to a registered launcher or storing it, reporting an
 * intent-sender failure as a result, notifying initialization listeners, and placing one future's
 * value into a combined list request. The three-argument constructor always builds kind 2; the
 * four-argument one sets every field directly, so its caller must supply a payload and data of the
 * types run casts them to.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import androidx.compose.runtime.State;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object data;
    public final int index;

    /**
     * Copies the list, so later changes to the caller's list do not change which listeners are
     * notified; index holds the init state and payload holds the error.
     */
    public TaskRunnable2(List callbacks, int initState, Throwable error) {
        this.kind = 2;
        MapTileUtils.requireNonNullMessage(callbacks, "initCallbacks cannot be null");
        this.data = new ArrayList(callbacks);
        this.index = initState;
        this.payload = error;
    }

    public TaskRunnable2(int index, int kind, Object payload, Object data) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
        this.data = data;
    }

    @Override
    public final void run() {
        int i = 0;
        switch (this.kind) {
            case 0:
                ResultRegistry registry = (ResultRegistry) this.payload;
                Serializable s = (Serializable) ((ObjectHolder2) this.data).delegate;
                // index is the request code; a code with no registered key drops the result.
                String key = (String) registry.requestCodeToKey.get(this.index);
                if (key == null) {
                    return;
                }
                LauncherEntry entry = (LauncherEntry) registry.keyToLauncher.get(key);
                // With a launcher registered, the callback fires only when the key is still
                // pending, and removing the key limits each result to one delivery. Without a
                // launcher, the key leaves unmatchedKeys and the result is stored in
                // pendingResults under it.
                if (entry != null) {
                    LauncherCallback callback = entry.callback;
                    if (registry.pendingKeys.remove(key)) {
                        ((ResultCallback) ((State) callback.delegate).getValue()).invoke(s);
                    }
                } else {
                    registry.unmatchedKeys.remove(key);
                    registry.pendingResults.put(key, s);
                }
                break;
            case 1:
                // Dispatched with result code 0, which is the platform's cancelled code, along
                // with an intent that carries the SendIntentException as an extra.
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.data);
                ((ResultRegistry) this.payload).dispatchResult(this.index, 0, intent);
                break;
            case 2:
                ArrayList initializationListeners = (ArrayList) this.data;
                int size = initializationListeners.size();
                // Only init state 1 counts as success; any other value, such as 0 or 2, calls
                // onFailed with the stored error on every listener.
                if (this.index != 1) {
                    while (i < size) {
                        ((InitializationListener) initializationListeners.get(i)).onFailed((Throwable) this.payload);
                        i++;
                    }
                } else {
                    while (i < size) {
                        ((InitializationListener) initializationListeners.get(i)).onInitialized();
                        i++;
                    }
                }
                break;
            default:
                // Any kind other than 0, 1 or 2 comes here: payload is the aggregate request, data
                // is a finished future, and index is that future's slot in values.
                ListRequest listRequest = (ListRequest) this.payload;
                int index = this.index;
                Future future = (ResultValue) this.data;
                boolean propagateCancellation = listRequest.propagateCancellation;
                AtomicInteger remaining = listRequest.remaining;
                ArrayList values = listRequest.values;
                // When the aggregate is already done or its values list is null, the else branch
                // requires propagateCancellation, so reaching it with propagation off fails the
                // state check.
                if (!listRequest.isDone() && values != null) {
                    try {
                        // The future must already be done; its value goes into slot index.
                        MapTileUtils.checkState("Tried to set value from future which is not done", future.isDone());
                        values.set(index, MiscUtilsKt.getUninterruptibly(future));
                    } catch (CancellationException e) {
                        if (propagateCancellation) {
                            listRequest.cancel(false);
                        }
                    } catch (ExecutionException e) {
                        if (propagateCancellation) {
                            listRequest.callback.onFailure(e.getCause());
                        }
                    } catch (RuntimeException e) {
                        if (propagateCancellation) {
                            listRequest.callback.onFailure(e);
                        }
                    } catch (Error e) {
                        listRequest.callback.onFailure(e);
                    } finally {
                        // every dependency counts down once, whatever its outcome
                        int pending = remaining.decrementAndGet();
                        // A negative count would mean more completions than dependencies.
                        MapTileUtils.checkState("Less than 0 remaining futures", pending >= 0);
                        // Only the run that brings the count to zero completes the request. For
                        // example, with three futures the counts go 2, 1, 0, and only the third
                        // run calls onSuccess with a copy of values. If values was cleared in the
                        // meantime, the request must already be done.
                        if (pending == 0) {
                            ArrayList complete = listRequest.values;
                            if (complete != null) {
                                listRequest.callback.onSuccess(new ArrayList(complete));
                            } else {
                                MapTileUtils.checkState((String) null, listRequest.isDone());
                            }
                        }
                    }
                } else {
                    MapTileUtils.checkState("Future was done before all dependencies completed", propagateCancellation);
                }
                break;
        }
    }
}
