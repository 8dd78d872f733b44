// kotlin.text.StringsKt.toDoubleOrNull under an invented name
package unnamed

object NumberParser {
    @JvmStatic fun toDoubleOrNull(text: String): Double? = text.toDoubleOrNull()
}
