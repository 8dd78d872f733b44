/*
 * Holds the state of one suspended call into owner: the resumed result, locals and label. On
 * resume it sets the sign bit of label, so owner.execute can tell a resumed call from a new one
 * and continue with this state.
 */
package unnamed;

import java.util.Iterator;

public final class SuspendResultContinuation extends SuspendContinuation5 {
  public Bundle2 stateHolder;
  public Iterator iterator;
  public Object result;
  public int label;

  public final SuspendFunctionOwner owner;

  public SuspendResultContinuation(SuspendFunctionOwner owner, SuspendContinuation5 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.execute(null, this);
  }
}
