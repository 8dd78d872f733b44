// kotlin.text StringsKt.trim(CharSequence) and isBlank under R8 names.
package unnamed

object StringsNormalizer {
    @JvmStatic fun trimText(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun isBlankText(text: CharSequence?): Boolean = text.isNullOrBlank()
}
