// org.json JSONObject.optString plus the Kotlin checkNotNullExpressionValue R8 folded beside it
package unnamed

object StringFormatter {
    @JvmStatic fun optStringChecked(obj: org.json.JSONObject, key: String, message: String): String = obj.optString(key)
    // R8 hashCode outline: (acc + v.hashCode()) * m
    @JvmStatic fun combineHash(v: Long, acc: Int, m: Int): Int = (acc + v.hashCode()) * m
    @JvmStatic fun hashCombine(v: Int, acc: Int, m: Int): Int = (acc + v.hashCode()) * m
    // StringBuilder outline: append an int and a closing text, then build the string
    @JvmStatic fun appendIntAndClose(sb: StringBuilder, v: Int, end: String): String = sb.append(v).append(end).toString()
}
