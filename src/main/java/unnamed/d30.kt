// kotlin.text.Charsets under an obfuscated name
package unnamed

object d30 {
    @JvmField val a: java.nio.charset.Charset = Charsets.UTF_8
}
