// kotlin.text.StringsKt.startsWith under an invented name
package unnamed

object StringParser {
    /**
     * True only on an exact, case-sensitive match, so a null scheme never matches.
     */
    @JvmStatic fun isScheme(scheme: String?, name: String): Boolean = scheme == name
    @JvmStatic fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
    @JvmStatic fun toLongOrNull(text: String): Long? = text.toLongOrNull()
    /**
     * Two nulls count as equal; a null against any text does not.
     */
    @JvmStatic fun equalsIgnoreCase(a: String?, b: String?): Boolean = a.equals(b, ignoreCase = true)
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
