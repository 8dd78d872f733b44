// kotlin.text.StringsKt.startsWith under an invented name
package unnamed

object StringParser {
    @JvmStatic fun equalsIgnoreCase(a: String?, b: String?): Boolean = a.equals(b, ignoreCase = true)
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
