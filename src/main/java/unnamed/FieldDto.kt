package unnamed

/** One field of an .lstm template (see LstmTemplateCodec). */
data class FieldDto(
    @JvmField val config: String,
    @JvmField val id: String,
    @JvmField val fieldKey: String,
    @JvmField val label: String,
    @JvmField val fieldType: String,
    @JvmField val required: Boolean,
    @JvmField val sortOrder: Int,
    @JvmField val options: List<String>,
    @JvmField val defaultValue: String,
    @JvmField val sensorType: String?,
)
