/*
 * Imports one content Uri as folders and features. invoke looks up the display name and detects
 * the format from the first 512 bytes and the ZIP entry names. It reads drafts with the matching
 * parser, optionally passes points through ChainageLocator, then hands them to store. store finds
 * or creates each draft's folder path once, caches it by path prefix, inserts features in chunks,
 * and raises each folder's count. The result carries the feature count, the count of folders
 * created, the root id, the bounds of all coordinates and the locator's warnings.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.caldatia.ls_map_android.data.model.EXTRA_JSON_KEY_PHOTO_MAP_MARKERS
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.MapFocusBounds
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import java.util.zip.ZipInputStream

/**
 * The import dispatcher: tells the file's format apart (xlsx, KMZ/OVKMZ, the app's ZIP, a
 * Shapefile ZIP, KML/OVKML, CSV), reads it into drafts through that format's engine, optionally
 * corrects point positions by canal chainage, and stores the drafts as folders and features
 * through the repositories, so sync records them. A null folderId imports into a new top folder
 * named after the file.
 */
class ImportGeoDataTask(
    private val folderId: Long?,
    private val options: ImportPositionOptions?,
    private val context: Context,
    private val viewModel: CurrentDataViewModel,
    private val resolver: ContentResolver,
    private val uri: Uri,
) : suspend (CoroutineScope) -> GeoImportResult {

    /**
     * Each value selects one branch of readDrafts.
     */
    enum class Format { XLSX, KMZ, APP_ZIP, SHAPEFILE_ZIP, KML, CSV }

    override suspend fun invoke(scope: CoroutineScope): GeoImportResult {
        // The name feeds the extension checks in detectFormat and the base name of a new root
        // folder.
        val fileName = displayName()
        // With correction on, points without coordinates are read too, for the locator to place or drop.
        val correcting = options != null && options.autoCorrectPosition
        val drafts = readDrafts(detectFormat(fileName), correcting)
        // An empty draft list fails before any folder is created.
        if (drafts.isEmpty()) throw IllegalArgumentException("文件中没有可导入的要素")
        val warnings = ArrayList<String>()
        val corrected = if (correcting) {
            val locator = ChainageLocator(context, options)
            // Only points go through the locator, and a null from correctPoint drops that point.
            // Lines and polygons pass unchanged.
            val list = drafts.mapNotNull { if (it.type == GeoDataType.POINT) locator.correctPoint(it) else it }
            warnings.addAll(locator.buildSummary())
            list
        } else {
            drafts
        }
        // The folder name is the file name without its last extension: "roads.v2.kml" gives
        // "roads.v2". A blank result, as from ".kml", takes the default name.
        return store(corrected, fileName.substringBeforeLast('.').ifBlank { "导入数据" }, warnings)
    }

    private fun displayName(): String {
        // A failing query is caught and treated as no name.
        val queried = runCatching {
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        }.getOrNull()
        // Falls back to the Uri's last path segment, or the empty string. Only the part after the
        // last '/' is kept.
        return (queried ?: uri.lastPathSegment.orEmpty()).substringAfterLast('/')
    }

    /** Reads the file's first bytes and, for a ZIP, its entry names. */
    fun detectFormat(fileName: String): Format {
        val head = ByteArray(512)
        val read = (resolver.openInputStream(uri) ?: throw IllegalStateException("无法打开导入文件")).use { input ->
            var total = 0
            // read may return fewer bytes than asked, so reading continues until the buffer is
            // full or the stream ends.
            while (total < head.size) {
                val n = input.read(head, total, head.size - total)
                if (n <= 0) break
                total += n
            }
            total
        }
        // An empty stream is rejected here rather than passed on as CSV.
        if (read == 0) throw IllegalArgumentException("导入文件为空")
        // Tests for the ZIP local-header signature "PK" 3 4.
        val isZip = read >= 4 && head[0] == 'P'.code.toByte() && head[1] == 'K'.code.toByte() && head[2].toInt() == 3 && head[3].toInt() == 4
        if (isZip) {
            val names = zipEntryNames().map { it.lowercase() }
            // Order decides mixed archives. Any xl/ entry makes it XLSX, and geofeatures.csv wins
            // over KML and .shp entries.
            return when {
                names.any { it.startsWith("xl/") } -> Format.XLSX
                names.any { it == "geofeatures.csv" } -> Format.APP_ZIP
                names.any { it.endsWith(".kml") || it.endsWith(".ovkml") } -> Format.KMZ
                names.any { it.endsWith(".shp") } -> Format.SHAPEFILE_ZIP
                else -> throw IllegalArgumentException("无法识别的 ZIP 内容：需要 KML、geofeatures.csv 或 Shapefile")
            }
        }
        // ISO-8859-1 maps each byte to one char, so a UTF-8 byte-order mark shows up as the three
        // chars trimmed here, along with U+FEFF and whitespace.
        val text = String(head, 0, read, Charsets.ISO_8859_1).trimStart('\uFEFF', '\u00EF', '\u00BB', '\u00BF', ' ', '\n', '\r', '\t')
        val ext = fileName.substringAfterLast('.', "").lowercase()
        return when {
            // Any text starting with '<' is read as KML. CSV then needs a csv or txt extension, or
            // a comma within the first 512 bytes.
            text.startsWith("<") || text.contains("<kml") || ext == "kml" || ext == "ovkml" -> Format.KML
            ext == "csv" || ext == "txt" || text.contains(',') -> Format.CSV
            else -> throw IllegalArgumentException("不支持的文件格式")
        }
    }

    private fun zipEntryNames(): List<String> {
        // Each fallback charset is tried in turn. Only malformed-input failures move on to the
        // next; any other error is rethrown.
        for (charset in GeoZipImporter.charsetFallbacks) {
            try {
                val names = ArrayList<String>()
                // The stream is reopened for every attempt, since the previous one was consumed.
                ZipInputStream(resolver.openInputStream(uri) ?: throw IllegalStateException("无法打开导入文件"), charset).use { zip ->
                    // Some writers (xlsx) store sizes after the data, which ZipInputStream may refuse
                    // to skip; the names read up to there still tell the format.
                    try {
                        while (true) names.add((zip.nextEntry ?: break).name)
                    } catch (e: java.util.zip.ZipException) {
                        // If not even one name was read, the ZipException propagates.
                        if (names.isEmpty()) throw e
                    }
                }
                return names
            } catch (e: Exception) {
                if (!GeoZipImporter.isMalformedInput(GeoZipImporter.INSTANCE, e)) throw e
            }
        }
        // Reached only when every charset failed on malformed names.
        throw IllegalArgumentException("ZIP 文件名编码无法识别")
    }

    private fun readDrafts(format: Format, includeEmpty: Boolean): List<Draft> = when (format) {
        Format.XLSX -> {
            // An xlsx workbook is first turned into CSV text and then parsed like a CSV file.
            val csv = (resolver.openInputStream(uri) ?: throw IllegalStateException("无法打开导入文件")).use { XlsxGeoSheet.readAsCsv(it) }
            CsvGeoParser.parseCsvFeatures(csv, GeoDataType.POINT, includeEmpty).drafts
        }
        Format.CSV -> {
            val bytes = (resolver.openInputStream(uri) ?: throw IllegalStateException("无法打开导入文件")).use { it.readBytes() }
            // CSV bytes are decoded as UTF-8 with a leading byte-order mark removed.
            val text = String(bytes, Charsets.UTF_8).removePrefix("\uFEFF")
            CsvGeoParser.parseCsvFeatures(text, GeoDataType.POINT, includeEmpty).drafts
        }
        Format.KML -> {
            val bytes = (resolver.openInputStream(uri) ?: throw IllegalStateException("无法打开导入文件")).use { it.readBytes() }
            KmlConverter.decodeKmlBytes(bytes).drafts
        }
        Format.KMZ -> {
            val resources = KmlConverter.importKmz(context, resolver, uri, null)
            // KMZ and app ZIP drafts are pointed at the media copied out of the archive.
            resources.parsed.drafts.map { withMedia(it, resources.mediaUriByRel) }
        }
        Format.APP_ZIP -> {
            val zip = GeoZipImporter.importZip(uri, context, resolver)
            CsvGeoParser.parseCsvFeatures(zip.csv, GeoDataType.POINT, includeEmpty).drafts.map { withMedia(it, zip.media) }
        }
        Format.SHAPEFILE_ZIP -> importShapefilesFromUri(resolver, uri)
    }

    /** Points attachment and icon names at the copied media; names with no copy stay as they are. */
    private fun withMedia(draft: Draft, media: Map<String, Uri>): Draft {
        if (media.isEmpty()) return draft
        // Tries the exact name, then the name without "./", then the bare file name. For example,
        // "./img/a.jpg" can match a key "img/a.jpg" or "a.jpg".
        fun resolve(name: String): String =
            (media[name] ?: media[name.removePrefix("./")] ?: media[name.substringAfterLast('/')])?.toString() ?: name
        // Attachments that are not a JSON array are kept unchanged.
        val attachments = runCatching { JSONArray(draft.attachmentsJson) }.getOrNull()
        val attachmentsJson = if (attachments == null) draft.attachmentsJson else {
            JSONArray().apply { for (i in 0 until attachments.length()) put(resolve(attachments.optString(i))) }.toString()
        }
        // Photo markers follow their photos to the copies.
        val extra = draft.extraJson?.let { runCatching { JSONObject(it) }.getOrNull() }
        // The markers array is edited in place inside extra, so extra.toString() below carries the
        // new uris.
        val markers = extra?.optJSONArray(EXTRA_JSON_KEY_PHOTO_MAP_MARKERS)?.also { for (i in 0 until it.length()) it.optJSONObject(i)?.run { put("uri", resolve(optString("uri"))) } }
        return Draft(
            draft.type, draft.name, draft.geometryJson, draft.description, draft.iconBuiltIn,
            draft.iconUri?.let { resolve(it) }, attachmentsJson, draft.templateId, if (markers != null) extra.toString() else draft.extraJson,
            draft.createdAt, draft.taskName, draft.folderPathSegments, draft.sourceRowNumber,
        )
    }

    /** Folders along each draft's path are found or created under the root; features go in chunks. */
    private suspend fun store(drafts: List<Draft>, baseName: String, warnings: List<String>): GeoImportResult {
        val repository = viewModel.geoDataRepository
        val dao = repository.geoDataDao
        var folderCount = 0
        // Nothing to place makes no folder; with correction on, its summary says why.
        if (drafts.none { it.geometryJson != null }) throw IllegalArgumentException("文件中没有可导入的要素" + warnings.firstOrNull()?.let { "，$it" }.orEmpty())
        // A given folder must exist, and its id becomes the root as given.
        val rootId = if (folderId != null) {
            dao.getGeoDataById(folderId) ?: throw IllegalStateException("目标文件夹不存在")
            folderId
        } else {
            var name = baseName
            var suffix = 2
            // A taken top-level name gets a numbered suffix: "roads", then "roads (2)", then
            // "roads (3)", until one is free.
            while (dao.findByNameAndParentId(name, null, "") != null) name = "$baseName ($suffix)".also { suffix++ }
            folderCount++
            repository.saveGeoData(GeoData(name = name, type = GeoDataType.POINT, parentId = null), true)
        }
        // Keys are path prefixes, which compare by content, so each folder is looked up or created
        // at most once per import.
        val folderByPath = HashMap<List<String>, Long>()
        val features = ArrayList<GeoFeature>()
        var minLat = Double.MAX_VALUE; var minLon = Double.MAX_VALUE
        var maxLat = -Double.MAX_VALUE; var maxLon = -Double.MAX_VALUE
        for (draft in drafts) {
            // Drafts without geometry are neither stored nor counted.
            val geometry = draft.geometryJson ?: continue
            var parentId = rootId
            // Segments are trimmed and blank ones dropped, so [" A ", "", "B"] becomes the path
            // A/B.
            val path = draft.folderPathSegments.map { it.trim() }.filter { it.isNotEmpty() }
            for (depth in path.indices) {
                val key = path.subList(0, depth + 1)
                val known = folderByPath[key]
                // A segment reuses the cached id first, then an existing child of that name under
                // the current parent. Only then is a folder created, and only created folders are
                // counted.
                parentId = known ?: (dao.findByNameAndParentId(path[depth], parentId, "")?.id
                    ?: repository.saveGeoData(GeoData(name = path[depth], type = GeoDataType.POINT, parentId = parentId), true).also { folderCount++ })
                folderByPath[key] = parentId
            }
            features.add(
                GeoFeature(
                    geoDataId = parentId, name = draft.name, type = draft.type, geometryJson = geometry,
                    description = draft.description, iconBuiltIn = draft.iconBuiltIn, iconUri = draft.iconUri,
                    attachmentsJson = draft.attachmentsJson ?: "[]", templateId = draft.templateId,
                    extraJson = draft.extraJson ?: "{}", createdAt = draft.createdAt, taskName = draft.taskName,
                ),
            )
            // Positions come back as (lon, lat), matching GeoJSON order.
            coordinatesOf(geometry).forEach { (lon, lat) ->
                minLat = minOf(minLat, lat); maxLat = maxOf(maxLat, lat)
                minLon = minOf(minLon, lon); maxLon = maxOf(maxLon, lon)
            }
        }
        viewModel.geoFeatureRepository.insertAllChunked(features, 200, true)
        // A folder's count rises only by the features placed directly in it. For example, 3
        // features in A/B add 3 to B and nothing to A.
        features.groupingBy { it.geoDataId }.eachCount().forEach { (id, count) -> repository.incrementCount(id, count) }
        // With no coordinate at all, the minimums stay above the maximums and bounds is null.
        val bounds = if (minLat <= maxLat) MapFocusBounds(minLat, minLon, maxLat, maxLon) else null
        // folderCount includes the root only when this import created it.
        return GeoImportResult(features.size, folderCount, rootId, bounds, warnings)
    }

    /**
     * Unreadable JSON or a missing "coordinates" gives an empty list.
     */
    private fun coordinatesOf(geometryJson: String): List<Pair<Double, Double>> {
        val out = ArrayList<Pair<Double, Double>>()
        fun walk(value: Any?) {
            if (value !is JSONArray) return
            // An array whose first two items are numbers is a position. Any further items, such as
            // altitude, are ignored.
            if (value.length() >= 2 && value.opt(0) is Number && value.opt(1) is Number) {
                out.add(value.getDouble(0) to value.getDouble(1))
            } else {
                for (i in 0 until value.length()) walk(value.opt(i))
            }
        }
        walk(runCatching { JSONObject(geometryJson).opt("coordinates") }.getOrNull())
        return out
    }
}
