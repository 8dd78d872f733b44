/*
 * Holds a StreamRequest as a RequestHolder; a null request fails at construction with an
 * exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RequestWrapper implements RequestHolder {
  public final StreamRequest request;

  public RequestWrapper(StreamRequest streamRequest) {
    Intrinsics.checkNotNullParameter(streamRequest, "request");
    this.request = streamRequest;
  }
}
