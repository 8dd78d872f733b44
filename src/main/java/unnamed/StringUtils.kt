// kotlin.text.StringsKt members under an invented name
package unnamed

object StringUtils {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun split(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)
}
