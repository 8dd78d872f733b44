/*
 * Holds three related values together, an open request, a camera session and a shared lease, each
 * set once by the constructor.
 */
package unnamed;

public final class Bundle2 {
    public final RequestOpen first;
    public final CameraSession second;
    public final SharedLease third;

        public Bundle2(RequestOpen firstRequest, CameraSession secondRequest, SharedLease thirdRequest) {
        super();
        this.first = firstRequest;
        this.second = secondRequest;
        this.third = thirdRequest;
    }
}
