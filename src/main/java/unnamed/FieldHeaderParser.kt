package unnamed

/** A CSV column that is no known key becomes a template text field named after its header. */
object FieldHeaderParser {
    @JvmStatic fun parse(header: String): ExtraField {
        val name = header.trim()
        return ExtraField("id:$name", name, name, "TEXT", "")
    }
}
