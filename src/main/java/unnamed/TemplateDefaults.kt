package unnamed

object TemplateDefaults {
    /** Built-in template ids the seeder clears before writing its definitions again (01 is retired). */
    @JvmField
    val BUILTIN_TEMPLATE_IDS: List<String> = (1..17).map { "builtin_template_%02d".format(it) }
}
