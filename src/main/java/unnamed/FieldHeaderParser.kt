package unnamed

/**
 * A CSV column that is no known key becomes a template text field named after its header; a
 * header "name[fieldId]" (as XlsxGeoSheet writes it) gives the field's id and name apart, only in
 * the app's own sheet (ownSheet: its header row has extraJson); an outside file's header stays whole.
 */
object FieldHeaderParser {
    @JvmStatic fun parse(header: String, ownSheet: Boolean): ExtraField {
        val name = header.trim()
        val parts = Regex("(.*)\\[([^\\[\\]]+)]").matchEntire(name)?.groupValues?.takeIf { ownSheet }
        val fieldId = parts?.get(2)?.trim() ?: name
        return ExtraField("id:$fieldId", fieldId, parts?.get(1)?.trim() ?: name, "TEXT", "")
    }
}
