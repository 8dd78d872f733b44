// R8 merged unrelated static helpers under this name; each member hands on to the library.
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object MapEditUtils {
    /** kotlin SetsKt.plus(Set, Iterable). */
    @JvmStatic fun <T> plusSet(set: Set<T>, elements: Iterable<T>): Set<T> = set + elements

    /** KML property text made plain: CDATA and XML entities removed, trimmed. */
    @JvmStatic fun cleanJsonText(text: String): String = text.trim().removePrefix("\uFEFF")
        .removePrefix("<![CDATA[").removeSuffix("]]>")
        .replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&").trim()

    /** A JSON string literal's content ("\"{...}\"" gives {...}); anything else as given. */
    @JvmStatic fun unquote(text: String): String =
        runCatching { org.json.JSONTokener(text).nextValue() as? String }.getOrNull() ?: text

    /** A JSON object or array read from KML, cleaned and unquoted, as compact JSON; null when it is neither. */
    @JvmStatic fun normalizeJsonText(text: String): String? {
        var raw = cleanJsonText(text)
        repeat(6) {
            when (val value = runCatching { org.json.JSONTokener(raw).nextValue() }.getOrNull()) {
                is org.json.JSONObject, is org.json.JSONArray -> return value.toString()
                is String -> raw = cleanJsonText(value)
                else -> return null
            }
        }
        return null
    }

    // SetsKt.build of a set builder: the finished, read-only set.
    @JvmStatic fun <E> ensureNotEmpty(set: Set<E>): Set<E> = set.toSet()

    /** A CSV geometry cell as GeoJSON geometry text: a geometry as is, a Feature's geometry; null otherwise. */
    @JvmStatic fun toGeoJson(text: String): String? = runCatching {
        val obj = org.json.JSONObject(text)
        val geometry = if (obj.optString("type") == "Feature") obj.getJSONObject("geometry") else obj
        if (geometry.has("type") && geometry.has("coordinates")) geometry.toString() else null
    }.getOrNull()

    // navigation-compose NavGraphBuilder.composable(route, arguments) { content }, other parameters
    // at their defaults.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmName("addNavigationDestination\$default")
    fun addNavigationDestination(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: Any, mask: Int) =
        builder.composable(route, arguments ?: emptyList(),
            content = composableCast<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(content))
}
