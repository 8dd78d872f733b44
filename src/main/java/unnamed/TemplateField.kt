package unnamed

import org.json.JSONObject

/** Other names the decompiled code gives this class. */
typealias FieldData = TemplateField
typealias FieldDefinition = TemplateField
typealias FieldOptions = ActionType

/**
 * One field of a mark template. [config] is a JSON object carrying "required" and "defaultValue";
 * values entered for the field are keyed by its [fieldKey] (also read as id / key / name).
 */
data class TemplateField(
    @JvmField val config: String = "{}",
    @JvmField val fieldKey: String,
    @JvmField val label: String,
    @JvmField val type: FieldType,
    @JvmField val options: List<String> = emptyList(),
    @JvmField val sensorType: ActionType? = null,
) {
    /** The trimmed default-argument call of the decompiled code: (key, label, type, options, mask). */
    constructor(fieldKey: String, label: String, type: FieldType, options: List<String>?, mask: Int) :
        this(fieldKey = fieldKey, label = label, type = type, options = options ?: emptyList())

    @JvmField val id: String = fieldKey
    @JvmField val key: String = fieldKey
    @JvmField val name: String = fieldKey
    @JvmField val required: Boolean = runCatching { JSONObject(config).optBoolean("required") }.getOrDefault(false)
    @JvmField val defaultValue: String = runCatching { JSONObject(config).optString("defaultValue") }.getOrDefault("")
    /** What TemplateFieldInput compares to choose the plain or the canal text input: the label, then the key. */
    @JvmField val primaryValue: String = label
    @JvmField val secondaryValue: String = fieldKey
}
