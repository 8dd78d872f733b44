/*
 * Holds an immutable snapshot of an app-update flow: whether a version check is running, the
 * offered VersionCheckData, the check error, whether a check has already run this session, and the
 * download's progress fraction, id, resulting APK URI and error text. Callers do not change an
 * instance; they derive a new one through the static copy method, whose bitmask chooses which
 * fields keep their old values and which take new arguments. equals, hashCode and toString each
 * cover the same nine fields in declaration order.
 */
package unnamed;

import com.caldatia.ls_map_android.data.remote.VersionCheckData;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateState {
    public final boolean isChecking;
    public final VersionCheckData update;
    public final String errorMessage;
    /**
     * Only copy derives new values for this flag, and copy can set it to true but has no path that
     * sets it back to false.
     */
    public final boolean hasCheckedThisSession;
    public final boolean isDownloading;
    /**
     * Boxed and nullable, so in equals a null progress is unequal to a reported 0.0f.
     */
    public final Float downloadProgressFraction;
    public final Long downloadId;
    public final String downloadedApkUri;
    public final String downloadErrorMessage;

    /** Nothing checked yet, no offer, no download. */
    public AppUpdateState() {
        this(false, null, null, false, false, null, null, null, null);
    }

    /**
     * Stores every argument as given, with no null checks, so any of the reference fields may be
     * null.
     */
    public AppUpdateState(boolean isChecking, VersionCheckData update, String errorMessage, boolean hasCheckedThisSession, boolean isDownloading, Float downloadProgressFraction, Long downloadId, String downloadedApkUri, String downloadErrorMessage) {
        this.isChecking = isChecking;
        this.update = update;
        this.errorMessage = errorMessage;
        this.hasCheckedThisSession = hasCheckedThisSession;
        this.isDownloading = isDownloading;
        this.downloadProgressFraction = downloadProgressFraction;
        this.downloadId = downloadId;
        this.downloadedApkUri = downloadedApkUri;
        this.downloadErrorMessage = downloadErrorMessage;
    }

    /**
     * Each mask bit matches one field in declaration order: 1 for isChecking, 2 for update, 4 for
     * errorMessage and so on up to 256 for downloadErrorMessage. A set bit keeps the field from
     * updateState, and a clear bit takes the passed argument. For example, mask 510 sets every bit
     * except 1, so only isChecking takes the new argument and all other fields are carried over.
     */
    public static AppUpdateState copy(AppUpdateState updateState, boolean isChecking, VersionCheckData update, String errorMessage, boolean isDownloading, Float downloadProgressFraction, Long downloadId, String downloadedApkUri, String downloadErrorMessage, int mask) {
        isChecking = (mask & 1) != 0 ? updateState.isChecking : isChecking;
        update = (mask & 2) != 0 ? updateState.update : update;
        errorMessage = (mask & 4) != 0 ? updateState.errorMessage : errorMessage;
        // No argument exists for this flag, so a clear bit 8 forces it to true and a set bit 8
        // keeps the old value.
        boolean hasCheckedThisSession = (mask & 8) != 0 ? updateState.hasCheckedThisSession : true;
        isDownloading = (mask & 16) != 0 ? updateState.isDownloading : isDownloading;
        downloadProgressFraction = (mask & 32) != 0 ? updateState.downloadProgressFraction : downloadProgressFraction;
        downloadId = (mask & 64) != 0 ? updateState.downloadId : downloadId;
        downloadedApkUri = (mask & 128) != 0 ? updateState.downloadedApkUri : downloadedApkUri;
        downloadErrorMessage = (mask & 256) != 0 ? updateState.downloadErrorMessage : downloadErrorMessage;
        Objects.requireNonNull(updateState);
        return new AppUpdateState(isChecking, update, errorMessage, hasCheckedThisSession, isDownloading, downloadProgressFraction, downloadId, downloadedApkUri, downloadErrorMessage);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof AppUpdateState)) {
            return false;
        }
        AppUpdateState other = (AppUpdateState) obj;
        if (this.isChecking != other.isChecking) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two null fields count as equal and a single null
        // counts as unequal.
        if (!Intrinsics.areEqual(this.update, other.update)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
            return false;
        }
        if (this.hasCheckedThisSession != other.hasCheckedThisSession) {
            return false;
        }
        if (this.isDownloading != other.isDownloading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadProgressFraction, other.downloadProgressFraction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadId, other.downloadId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadedApkUri, other.downloadedApkUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadErrorMessage, other.downloadErrorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds the hash with a multiplier of 31 in field order: each step adds one field's hash,
        // using 0 for null, and then multiplies by 31. The last field is added without a final
        // multiply.
        int result = Boolean.hashCode(this.isChecking) * 31;
        VersionCheckData update = this.update;
        result = (result + (update == null ? 0 : update.hashCode())) * 31;
        String errorMessage = this.errorMessage;
        // Folds in the errorMessage hash, then passes the two booleans through
        // BooleanHasher.hashCombineBoolean with multiplier 31, keeping field order.
        result = BooleanHasher.hashCombineBoolean(BooleanHasher.hashCombineBoolean((result + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31, 31, this.hasCheckedThisSession), 31, this.isDownloading);
        Float progress = this.downloadProgressFraction;
        result = (result + (progress == null ? 0 : progress.hashCode())) * 31;
        Long downloadId = this.downloadId;
        result = (result + (downloadId == null ? 0 : downloadId.hashCode())) * 31;
        String apkUri = this.downloadedApkUri;
        result = (result + (apkUri == null ? 0 : apkUri.hashCode())) * 31;
        String downloadError = this.downloadErrorMessage;
        return result + (downloadError != null ? downloadError.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Produces "AppUpdateState(field=value, ...)"; StringBuilder.append prints a null field as
        // "null".
        StringBuilder builder = new StringBuilder("AppUpdateState(isChecking=");
        builder.append(this.isChecking);
        builder.append(", update=");
        builder.append(this.update);
        builder.append(", errorMessage=");
        builder.append(this.errorMessage);
        builder.append(", hasCheckedThisSession=");
        builder.append(this.hasCheckedThisSession);
        builder.append(", isDownloading=");
        builder.append(this.isDownloading);
        builder.append(", downloadProgressFraction=");
        builder.append(this.downloadProgressFraction);
        builder.append(", downloadId=");
        builder.append(this.downloadId);
        builder.append(", downloadedApkUri=");
        builder.append(this.downloadedApkUri);
        builder.append(", downloadErrorMessage=");
        return builder.append(this.downloadErrorMessage).append(")").toString();
    }
}
