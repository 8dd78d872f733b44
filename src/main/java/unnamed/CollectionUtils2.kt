// R8 string-concatenation outlines (a + b + c) gathered under an invented name
package unnamed

object CollectionUtils2 {
    @JvmStatic fun concat(a: String, n: Int, b: String): String = a + n + b
    @JvmStatic fun concatMessage(a: Any?, b: Any?, c: Any?): String = "$a$b$c"
    @JvmStatic fun concatWithSuffix(a: Any?, b: Any?, c: Any?): String = "$a$b$c"
    // R8 hashCode outline: (acc + v.hashCode()) * m
    @JvmStatic fun combineHash(acc: Int, m: Int, v: Float): Int = (acc + v.hashCode()) * m
    // data-class toString outline: sb.append(Color.toString-impl(color)).append(label)
    @JvmStatic fun appendColorField(color: Long, sb: StringBuilder, label: String) {
        sb.append(Color.toString_impl(color)).append(label)
    }
}
