package unnamed

import android.net.Uri
import org.json.JSONArray

// Small pieces KmlConverter and the KMZ packer (KmlExportTask) call.

/** Where parsePlacemarks is: in the document itself, or inside a Folder. */
enum class ContainerLevel { DOCUMENT, FOLDER }

/** Running bounds of the coordinates read; COORDINATE_REGEX finds each "[lng, lat" pair of GeoJSON text. */
class BoundsBuilder {
    @JvmField var minLat = 0.0
    @JvmField var minLng = 0.0
    @JvmField var maxLat = 0.0
    @JvmField var maxLng = 0.0
    @JvmField var hasPoints = false

    companion object {
        private const val NUMBER = "(-?\\d+(?:\\.\\d+)?(?:[eE][-+]?\\d+)?)"
        @JvmField val COORDINATE_REGEX = Regex("\\[\\s*$NUMBER\\s*,\\s*$NUMBER")
    }
}

/** Times read from KML properties: epoch seconds or milliseconds, or ISO text (DateParser's rules). */
object AttachmentUtils {
    @JvmStatic fun parseTimeMillis(value: Any?): Long? = DateParser.parseTimestamp(value)
}

/** The attachment list of a feature (a JSON array of URI strings) as URIs; blanks and bad JSON give none. */
object AttachmentParser {
    @JvmStatic fun parseUris(json: String?): List<Uri> {
        val array = runCatching { JSONArray(json ?: "[]") }.getOrNull() ?: return emptyList()
        return (0 until array.length()).map { array.optString(it).trim() }.filter { it.isNotEmpty() }.map { Uri.parse(it) }
    }
}

/** Turns the byte count of one packed file (kind 0 attachment, 1 icon) into an export progress line. */
class ZipProgressReporter(private val fileName: String, private val progress: ComposableFunction2, private val kind: Int) : ComposableFunction2 {
    override fun invoke(first: Any?, second: Any?): Any? {
        val copied = (first as Number).toLong()
        val total = (second as Number?)?.toLong()?.takeIf { it > 0 }
        val label = if (kind == 0) "打包附件" else "打包图标"
        progress.invoke("$label $fileName（${copied / 1024} KB）", total?.let { (copied.toFloat() / it).coerceIn(0f, 1f) })
        return Unit
    }
}
