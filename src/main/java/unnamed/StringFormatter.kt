// org.json JSONObject.optString plus the Kotlin checkNotNullExpressionValue R8 folded beside it
package unnamed

object StringFormatter {
    @JvmStatic fun optStringChecked(obj: org.json.JSONObject, key: String, message: String): String = obj.optString(key)
}
