// kotlin.text.StringsKt members under an obfuscated name
package unnamed

object jf3 {
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun L0(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)
    @JvmStatic fun u0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
    @JvmStatic fun Q0(text: String, delimiter: Char, missing: String): String = text.substringAfterLast(delimiter, missing)
    @JvmStatic fun D0(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun U0(text: CharSequence): CharSequence = text.trim()
}
