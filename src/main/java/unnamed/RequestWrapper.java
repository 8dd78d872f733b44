package unnamed;

/**
 * The request is final, set once in the constructor.
 */
public final class RequestWrapper implements RequestHolder {
  public final StreamRequest request;

  public RequestWrapper(StreamRequest streamRequest) {
    MapUtilsKt.checkNotNullParameter(streamRequest, "request");
    this.request = streamRequest;
  }
}
