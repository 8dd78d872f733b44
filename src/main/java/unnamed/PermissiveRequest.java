/*
 * A request type whose isAllowed check always passes, built from the same stream and channel as
 * its base.
 */
package unnamed;

public final class PermissiveRequest extends RequestBase {

        public PermissiveRequest(AdbEndpoint outputStream, DeferredArgs outputChannel) {
        super(outputStream, outputChannel);
    }

        @Override
    public boolean isAllowed() {
        return true;
    }
}
