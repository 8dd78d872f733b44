// kotlin.text.StringsKt members under an obfuscated name
package unnamed

object qf3 {
    @JvmStatic fun s0(text: String): Int? = text.toIntOrNull()
    @JvmStatic fun t0(text: String): Long? = text.toLongOrNull()
}
