/*
 * Describes a pending future for debugging, either by the completer's tag while the reference
 * still holds it, or with a note that it was collected.
 */
package unnamed;

public final class CompleterToStringHelper extends StateHolder {
    public final TaskResult completer;

    public CompleterToStringHelper(TaskResult completer) {
        this.completer = completer;
    }

    @Override
    public final String describePending() {
        CaptureRequest2 completerObject = (CaptureRequest2)this.completer.completerReference.get();
        return completerObject == null ? "Completer object has been garbage collected, future will fail soon" : "tag=[" + completerObject.tag + "]";
    }
}
