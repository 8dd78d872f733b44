// kotlin.text.StringsKt members under an invented name
package unnamed

object StringUtils {
    @JvmStatic fun roundToLong(value: Double): Long = Math.round(value)
    /** kotlin buildList's builder and its build(), for the label lines. */
    @JvmStatic fun newTextList(): MutableList<String> = ArrayList()
    @JvmStatic fun buildTextList(lines: MutableList<String>): List<String> = lines
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun split(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)
}
