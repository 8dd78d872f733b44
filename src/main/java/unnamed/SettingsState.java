/*
 * Immutable value that holds the settings screen's file-logging flag, log directory, current log
 * file, app version and developer text. It provides field-by-field equality, a combined hash code
 * and a readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsState {
    public final String appVersion;
    public final String currentLogFile;
    public final String developer;
    public final boolean enableFileLogging;
    public final String logDir;

    public SettingsState(boolean enableFileLogging, String logDir, String currentLogFile, String appVersion, String developer) {
        this.enableFileLogging = enableFileLogging;
        this.logDir = logDir;
        this.currentLogFile = currentLogFile;
        this.appVersion = appVersion;
        this.developer = developer;
    }

    // Each set bit of mask keeps the old value of the matching field instead of the given one.
    public static SettingsState copy$default(SettingsState settingsState, boolean enableFileLogging, String logDir, String currentLogFile, int mask) {
        // Only the three logging fields can be replaced, while appVersion and developer are always
        // carried over. For example, mask 6 keeps logDir and currentLogFile and takes only the new
        // enableFileLogging.
        boolean newEnableFileLogging = (mask & 1) != 0 ? settingsState.enableFileLogging : enableFileLogging;
        String newLogDir = (mask & 2) != 0 ? settingsState.logDir : logDir;
        String newCurrentLogFile = (mask & 4) != 0 ? settingsState.currentLogFile : currentLogFile;
        return new SettingsState(newEnableFileLogging, newLogDir, newCurrentLogFile, settingsState.appVersion, settingsState.developer);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsState)) {
            return false;
        }
        SettingsState settingsState = (SettingsState) obj;
        // Intrinsics.areEqual treats two nulls as equal, so a null string field compares without
        // throwing.
        return this.enableFileLogging == settingsState.enableFileLogging && Intrinsics.areEqual(this.logDir, settingsState.logDir) && Intrinsics.areEqual(this.currentLogFile, settingsState.currentLogFile) && Intrinsics.areEqual(this.appVersion, settingsState.appVersion) && Intrinsics.areEqual(this.developer, settingsState.developer);
    }

    public final int hashCode() {
        // The boolean's hash is multiplied by 31, then logDir, currentLogFile and appVersion are
        // folded in through hashCombineString with 31, and developer's hash is added last; a null
        // developer throws here.
        return this.developer.hashCode() + BooleanHasher.hashCombineString(BooleanHasher.hashCombineString(BooleanHasher.hashCombineString(Boolean.hashCode(this.enableFileLogging) * 31, 31, this.logDir), 31, this.currentLogFile), 31, this.appVersion);
    }

    public final String toString() {
        // The output lists all five fields in declaration order, for example
        // SettingsState(enableFileLogging=true, logDir=..., developer=...).
        StringBuilder sbU = new StringBuilder("SettingsState(enableFileLogging=");
        sbU.append(this.enableFileLogging);
        sbU.append(", logDir=");
        sbU.append(this.logDir);
        sbU.append(", currentLogFile=");
        sbU.append(this.currentLogFile).append(", appVersion=").append(this.appVersion).append(", developer=");
        return sbU.append(this.developer).append(")").toString();
    }
}
