package unnamed

/** One template of an .lstm file (see LstmTemplateCodec). */
data class TemplateDefinition(
    @JvmField val config: String,
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val category: String,
    @JvmField val fields: List<FieldDto>,
)
