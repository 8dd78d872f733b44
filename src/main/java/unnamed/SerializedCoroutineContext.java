/*
 * Serializable holder for an array of context elements; on deserialization readResolve replaces
 * the holder with all elements combined through plus.
 */
package unnamed;

import java.io.Serializable;

public final class SerializedCoroutineContext implements Serializable {
  private static final long serialVersionUID = 0;
  public final ContextSet[] elements;

  public SerializedCoroutineContext(ContextSet[] elements) {
    this.elements = elements;
  }

  // Rebuilds the combined context from the serialized elements.
  private Object readResolve() {
    // An empty array yields EmptyContext.EMPTY itself; elements fold left to right, so [a, b]
    // becomes EMPTY.plus(a).plus(b).
    ContextSet result = EmptyContext.EMPTY;
    for (ContextSet element : elements) {
      result = result.plus(element);
    }
    return result;
  }
}
