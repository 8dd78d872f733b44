// kotlin.text.StringsKt members under an invented name
package unnamed

object StringUtils2 {
    /** replace(old, new) with the decompiled (old, new, text) order. */
    @JvmStatic fun replaceChar(oldChar: Char, newChar: Char, text: String): String = text.replace(oldChar, newChar)
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
    @JvmStatic fun toIntOrNull(text: String): Int? = text.toIntOrNull()
}
