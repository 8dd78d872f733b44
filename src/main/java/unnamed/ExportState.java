/*
 * Holds one immutable snapshot of an export: whether it runs, a stage text, an optional fraction,
 * the target Uri, file name, MIME type, result and error. New snapshots come from copy, which
 * always keeps the old uri and mimeType and takes the other fields from its arguments or the old
 * state according to a mask. equals, hashCode and toString cover all eight fields.
 */
package unnamed;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class ExportState {
    public final boolean running;
    public final String stage;
    public final Float fraction;
    public final Uri uri;
    public final String fileName;
    public final String mimeType;
    public final ExportResult result;
    public final String error;

    public ExportState(boolean running, String stage, Float fraction, Uri uri, String fileName, String mimeType, ExportResult result, String error) {
        // Only mimeType is checked here; stage and fileName are hashed directly later, so they
        // must be non-null as well.
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.running = running;
        this.stage = stage;
        this.fraction = fraction;
        this.uri = uri;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.result = result;
        this.error = error;
    }

    // Bits of mask that are set take the value from state instead of the argument.
    public static ExportState copy(ExportState state, String stage, Float fraction, String fileName, ExportResult result, String error, int mask) {
        // Without bit 1 the copy gets running = false, so a copy that leaves bit 1 clear marks the
        // export as stopped.
        boolean running = false;
        if ((mask & 1) != 0) {
            running = state.running;
        }

        // uri and mimeType have no arguments and are always carried over from state; stage and
        // fraction are always taken from the arguments. Example: mask 208 (16 + 64 + 128) keeps
        // the old fileName, result and error, sets running to false, and uses the given stage and
        // fraction.
        Uri uri = state.uri;

        if ((mask & 16) != 0) {
            fileName = state.fileName;
        }

        String mimeType = state.mimeType;

        if ((mask & 64) != 0) {
            result = state.result;
        }
        
        if ((mask & 128) != 0) {
            error = state.error;
        }
        
        // A null fileName argument only passes this check when bit 16 has replaced it with the old
        // value.
        Intrinsics.checkNotNullParameter(stage, "stage");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        return new ExportState(running, stage, fraction, uri, fileName, mimeType, result, error);
    }

    /**
     * A clear bit 1 gives running = true, bit 8 drops uri to null and bit 32 replaces mimeType
     * with "application/octet-stream"; stage starts at a fixed initial text and fileName is empty.
     * Example: mask 0 keeps uri and mimeType and starts running, while mask 1 starts stopped.
     */
    public ExportState(Uri uri, String mimeType, int mask) {
        this((mask & 1) == 0, "准备导出", null, (mask & 8) != 0 ? null : uri, "", (mask & 32) != 0 ? "application/octet-stream" : mimeType, null, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExportState)) {
            return false;
        } else {
            ExportState state = (ExportState)other;
            if (this.running != state.running) {
                return false;
            } else if (!Intrinsics.areEqual(this.stage, state.stage)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fraction, state.fraction)) {
                return false;
            } else if (!Intrinsics.areEqual(this.uri, state.uri)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fileName, state.fileName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mimeType, state.mimeType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.result, state.result)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.error, state.error);
            }
        }
    }

    @Override
    public int hashCode() {
        int runningHash = Boolean.hashCode(this.running) * 31;
        // Nullable fields (fraction, uri, result, error) contribute 0 when null, so two states
        // that differ only by null versus absent values still hash consistently with equals.
        int stageHash = this.stage.hashCode();
        Float fraction = this.fraction;
        int fractionHash;
        if (fraction == null) {
            fractionHash = 0;
        } else {
            fractionHash = fraction.hashCode();
        }

        Uri uri = this.uri;
        int uriHash;
        if (uri == null) {
            uriHash = 0;
        } else {
            uriHash = uri.hashCode();
        }

        // Fields are folded as h * 31 + fieldHash in declaration order, the same fields equals
        // compares, so equal states give equal hashes.
        int hash = (((runningHash + stageHash) * 31 + fractionHash) * 31 + uriHash) * 31;
        int fileNameHash = this.fileName.hashCode();
        int mimeTypeHash = this.mimeType.hashCode();
        ExportResult result = this.result;
        int errorHash = 0;
        int resultHash;
        if (result == null) {
            resultHash = 0;
        } else {
            resultHash = result.hashCode();
        }


        String error = this.error;
        if (error != null) {
            errorHash = error.hashCode();
        }

        return (((hash + fileNameHash) * 31 + mimeTypeHash) * 31 + resultHash) * 31 + errorHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ExportState(running=");
        builder.append(this.running);
        builder.append(", stage=");
        builder.append(this.stage);
        builder.append(", fraction=");
        builder.append(this.fraction);
        builder.append(", uri=");
        builder.append(this.uri);
        builder.append(", fileName=");
        builder.append(this.fileName);
        builder.append(", mimeType=");
        builder.append(this.mimeType);
        builder.append(", result=");
        builder.append(this.result);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(')');
        return builder.toString();
    }
}
