package unnamed

/** Other names the decompiled code gives this class. */
typealias ItemModel = BuiltinTemplate
typealias MarkItem = BuiltinTemplate

/**
 * A mark template with its fields, as the screens and the .lstm codec see it. Built-in templates
 * have ids builtin_template_NN; project templates start with "project_".
 */
data class BuiltinTemplate(
    @JvmField val config: String = "{}",
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val isBuiltin: Boolean,
    @JvmField val isCommon: Boolean,
    @JvmField val fields: List<TemplateField>,
) {
    /** A built-in definition: (id, name, description, common by default, fields). */
    constructor(id: String, name: String, description: String, isCommon: Boolean, fields: List<TemplateField>) :
        this("{}", id, name, description, true, isCommon, fields)

    @JvmField val builtin: Boolean = isBuiltin
    /** Templates the user may not overwrite or delete here: built-in and project templates. */
    @JvmField val skip: Boolean = isBuiltin || id.startsWith("project_")
    /** Built-in templates sort by their number, all others after them. */
    @JvmField val order: Int = id.removePrefix("builtin_template_").toIntOrNull()?.takeIf { isBuiltin } ?: Int.MAX_VALUE
    val enabled: Boolean get() = isCommon
}
