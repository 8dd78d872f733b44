// org.json JSONObject.optString plus the Kotlin checkNotNullExpressionValue R8 folded beside it
package unnamed

object StringFormatter {
    @JvmStatic fun optStringChecked(obj: org.json.JSONObject, key: String, message: String): String = obj.optString(key)
    // R8 hashCode outline: (acc + v.hashCode()) * m
    @JvmStatic fun combineHash(v: Long, acc: Int, m: Int): Int = (acc + v.hashCode()) * m
}
