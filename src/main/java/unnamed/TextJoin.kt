// R8 string-concatenation outline: a + b + c
package unnamed

object TextJoin {
    @JvmStatic fun join(a: String?, b: String?, c: String?): String = a + b + c
}
