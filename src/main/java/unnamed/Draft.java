/*
 * Holds one map item awaiting storage: its GeoDataType, name, description and task name, a folder
 * path, an optional source row number, a creation time, and optional JSON payloads, icon
 * references and template id. The primary constructor rejects null for type, name, description,
 * taskName and folderPathSegments, and lets the other reference fields be null. withGeometryJson
 * rebuilds a draft around a new geometry value, and the mask constructor picks defaults before
 * delegating to the primary one. equals, hashCode and toString each take in all thirteen fields.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.GeoDataType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Draft {
    public final GeoDataType type;
    public final String name;
    public final String geometryJson;
    public final String description;
    public final String iconBuiltIn;
    public final String iconUri;
    public final String attachmentsJson;
    public final String templateId;
    public final String extraJson;
    public final long createdAt;
    public final String taskName;
    /**
     * Stored as the reference passed in, with no copy, so later changes to the caller's list show
     * through this draft and change its equality and hash.
     */
    public final List<String> folderPathSegments;
    public final Integer sourceRowNumber;

    /**
     * Only the five non-null checks run here, so geometryJson, icon fields, attachmentsJson,
     * templateId, extraJson and sourceRowNumber may arrive as null and are kept as such.
     */
    public Draft(GeoDataType type, String name, String geometryJson, String description, String iconBuiltIn, String iconUri, String attachmentsJson, String templateId, String extraJson, long createdAt, String taskName, List<String> folderPathSegments, Integer sourceRowNumber) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(taskName, "taskName");
        Intrinsics.checkNotNullParameter(folderPathSegments, "folderPathSegments");
        this.type = type;
        this.name = name;
        this.geometryJson = geometryJson;
        this.description = description;
        this.iconBuiltIn = iconBuiltIn;
        this.iconUri = iconUri;
        this.attachmentsJson = attachmentsJson;
        this.templateId = templateId;
        this.extraJson = extraJson;
        this.createdAt = createdAt;
        this.taskName = taskName;
        this.folderPathSegments = folderPathSegments;
        this.sourceRowNumber = sourceRowNumber;
    }

    /**
     * Copies every field except geometryJson, which may be null.
     */
    public static Draft withGeometryJson(Draft draft, String geometryJson) {
        // Every other field is read off the source draft. The null checks then repeat the
        // constructor's own checks, so any draft built through the constructor passes them.
        GeoDataType type = draft.type;
        String name = draft.name;
        String description = draft.description;
        String iconBuiltIn = draft.iconBuiltIn;
        String iconUri = draft.iconUri;
        String attachmentsJson = draft.attachmentsJson;
        String templateId = draft.templateId;
        String extraJson = draft.extraJson;
        long createdAt = draft.createdAt;
        String taskName = draft.taskName;
        List<String> folderPathSegments = draft.folderPathSegments;
        Integer sourceRowNumber = draft.sourceRowNumber;
        draft.getClass();
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(taskName, "taskName");
        Intrinsics.checkNotNullParameter(folderPathSegments, "folderPathSegments");
        // Only the geometryJson argument differs from the source draft, and the source draft
        // itself is left untouched.
        return new Draft(type, name, geometryJson, description, iconBuiltIn, iconUri, attachmentsJson, templateId, extraJson, createdAt, taskName, folderPathSegments, sourceRowNumber);
    }

    public final GeoDataType getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Draft)) {
            return false;
        }
        Draft draft = (Draft)object;
        // The type is compared by reference with !=. The strings, the list and the Integer go
        // through Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
        if (this.type != draft.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, draft.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.geometryJson, draft.geometryJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, draft.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconBuiltIn, draft.iconBuiltIn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUri, draft.iconUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachmentsJson, draft.attachmentsJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templateId, draft.templateId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraJson, draft.extraJson)) {
            return false;
        }
        // createdAt is a primitive long, so plain value comparison is enough here.
        if (this.createdAt != draft.createdAt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taskName, draft.taskName)) {
            return false;
        }
        // List equality is delegated to the list's equals, so the same segments in a different
        // order make two drafts unequal for ordinary List implementations.
        if (!Intrinsics.areEqual(this.folderPathSegments, draft.folderPathSegments)) {
            return false;
        }
        return Intrinsics.areEqual(this.sourceRowNumber, draft.sourceRowNumber);
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in declaration order with multiplier 31, and each nullable
        // field contributes 0 when null. For example, if iconBuiltIn is null, n2 is simply n times
        // 31.
        int n = HashMixer.mixHash(HashMixer.mixHash(HashMixer.mixHash(this.type.hashCode() * 31, 31, this.name), 31, this.geometryJson), 31, this.description);
        String string2 = this.iconBuiltIn;
        int n2 = (n + (string2 == null ? 0 : string2.hashCode())) * 31;
        string2 = this.iconUri;
        int n3 = HashMixer.mixHash((n2 + (string2 == null ? 0 : string2.hashCode())) * 31, 31, this.attachmentsJson);
        string2 = this.templateId;
        int n4 = HashMixer.mixHash((n3 + (string2 == null ? 0 : string2.hashCode())) * 31, 31, this.extraJson);
        // createdAt and folderPathSegments go through HashMixer helpers instead of the inline
        // pattern, with the running hash and 31 passed in.
        int n5 = HashMixer.mixHash(HashMixer.mixLong(this.createdAt, n4, 31), 31, this.taskName);
        int n6 = HashMixer.mixList(this.folderPathSegments, n5, 31);
        Integer n7 = this.sourceRowNumber;
        // The last field is added without a further multiply by 31, closing the chain.
        return n6 + (n7 != null ? n7.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output has the form "Draft(type=..., name=..., ...)". Null fields print as the text
        // null, because StringBuilder.append does this for a null reference.
        StringBuilder stringBuilder2 = new StringBuilder("Draft(type=");
        stringBuilder2.append(this.type);
        stringBuilder2.append(", name=");
        stringBuilder2.append(this.name);
        stringBuilder2.append(", geometryJson=");
        stringBuilder2.append(this.geometryJson);
        stringBuilder2.append(", description=");
        stringBuilder2.append(this.description);
        stringBuilder2.append(", iconBuiltIn=");
        stringBuilder2.append(this.iconBuiltIn);
        stringBuilder2.append(", iconUri=");
        stringBuilder2.append(this.iconUri);
        stringBuilder2.append(", attachmentsJson=");
        stringBuilder2.append(this.attachmentsJson);
        stringBuilder2.append(", templateId=");
        stringBuilder2.append(this.templateId);
        stringBuilder2.append(", extraJson=");
        stringBuilder2.append(this.extraJson);
        stringBuilder2.append(", createdAt=");
        stringBuilder2.append(this.createdAt);
        stringBuilder2.append(", taskName=");
        stringBuilder2.append(this.taskName);
        stringBuilder2.append(", folderPathSegments=");
        stringBuilder2.append(this.folderPathSegments);
        stringBuilder2.append(", sourceRowNumber=");
        stringBuilder2.append(this.sourceRowNumber);
        stringBuilder2.append(')');
        return stringBuilder2.toString();
    }

    // Bits in defaultsMask select default values: 2048 an empty folder path, 4096 no source row number.
    public Draft(GeoDataType type, String name, String geometryJson, String description, String iconBuiltIn, String iconUri, String attachmentsJson, String templateId, String extraJson, long createdAt, String taskName, List folderPathSegments, Integer sourceRowNumber, int defaultsMask) {
        // Only bits 2048 and 4096 are read, and any other bits are ignored. When a bit is set, the
        // matching argument is discarded. For example, a mask of 6144 applies both defaults, while
        // 0 passes folderPathSegments and sourceRowNumber through unchanged.
        this(type, name, geometryJson, description, iconBuiltIn, iconUri, attachmentsJson, templateId, extraJson, createdAt, taskName,
                (defaultsMask & 2048) != 0 ? EmptyFieldList.INSTANCE : folderPathSegments,
                (defaultsMask & 4096) != 0 ? null : sourceRowNumber);
    }
}
