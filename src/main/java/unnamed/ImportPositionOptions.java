/*
 * Immutable value holding an optional project id and an auto-correct flag; it is compared, hashed
 * and printed by both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ImportPositionOptions {
    public final Long projectId;
    public final boolean autoCorrectPosition;

    public ImportPositionOptions(Long projectId, boolean autoCorrectPosition) {
        this.projectId = projectId;
        this.autoCorrectPosition = autoCorrectPosition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImportPositionOptions)) {
            return false;
        }
        ImportPositionOptions that = (ImportPositionOptions) other;
        // areEqual accepts nulls, so two options with null project ids and the same flag are
        // equal.
        if (!Intrinsics.areEqual(this.projectId, that.projectId)) {
            return false;
        }
        return this.autoCorrectPosition == that.autoCorrectPosition;
    }

    @Override
    public final int hashCode() {
        Long projectId = this.projectId;
        // A null id hashes as 0. For example, a null id with the flag true gives 0 * 31 + 1231 =
        // 1231.
        int hash = (projectId == null ? 0 : projectId.hashCode()) * 31;
        return Boolean.hashCode(this.autoCorrectPosition) + hash;
    }

    @Override
    public final String toString() {
        return "ImportPositionOptions(projectId=" + this.projectId + ", autoCorrectPosition=" + this.autoCorrectPosition + ")";
    }
}
