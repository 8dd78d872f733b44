package unnamed

/**
 * A CSV column that is no known key becomes a template text field named after its header; a
 * header "name[fieldId]" (as XlsxGeoSheet writes it) gives the field's id and name apart.
 */
object FieldHeaderParser {
    @JvmStatic fun parse(header: String): ExtraField {
        val name = header.trim()
        val parts = Regex("(.*)\\[([^\\[\\]]+)]").matchEntire(name)?.groupValues
        val fieldId = parts?.get(2)?.trim() ?: name
        return ExtraField("id:$fieldId", fieldId, parts?.get(1)?.trim() ?: name, "TEXT", "")
    }
}
