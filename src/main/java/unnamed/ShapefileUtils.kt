/*
 * Converts between zipped shapefile sets and the app's feature records, in both directions. On
 * import, importShapefilesFromUri buffers the .shp/.dbf/.shx/.prj/.cpg entries of a ZIP in memory.
 * It picks the DBF text charset from .cpg and a coordinate converter from .prj. readShapeRecords
 * then parses the geometry, each DBF row is attached to its shape by position, and toExportRecords
 * turns each shape into Draft records with GeoJSON geometry and extension JSON. On export,
 * writeShapefileZip builds FeatureShape objects for one geometry type, writes .shp/.shx through
 * the shape library and a UTF-8 DBF sized by addDbfField, and adds fixed .prj and .cpg entries.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri

import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.linuxense.javadbf.DBFDataType
import com.linuxense.javadbf.DBFField
import com.linuxense.javadbf.DBFReader
import com.linuxense.javadbf.DBFWriter

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.util.LinkedHashMap
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

import org.arakhne.afc.attrs.collection.HeapAttributeCollection
import org.arakhne.afc.io.shape.ESRIBounds
import org.arakhne.afc.io.shape.ESRIPoint
import org.arakhne.afc.io.shape.ShapeElementType
import org.arakhne.afc.io.shape.ShapeFileIndexWriter
import org.arakhne.afc.io.shape.ShapeFileWriter
import org.json.JSONArray
import org.json.JSONObject
import org.locationtech.jts.algorithm.Orientation
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LinearRing
import org.locationtech.jts.geom.Polygon

/**
 * Shared charset for DBF text on export, the import fallback when .cpg gives nothing usable, and
 * the byte measure in truncateToBytes and addDbfField.
 */
val UTF8_CHARSET: Charset = Charset.forName("UTF-8")
/**
 * Per-entry cap for buffered ZIP entries: 48 × 1024 × 1024 = 50,331,648 bytes, enforced in
 * readZipEntryBytes.
 */
private const val MAX_SHAPEFILE_ENTRY_BYTES: Int = 48 * 1024 * 1024

/**
 * Column names handled by fixed rules. On export, extra-field columns may not take these names, so
 * a field called "name" becomes NAME1. On import, these columns are never copied into the
 * extension "fields" list.
 */
val RESERVED_FIELD_NAMES: Set<String> = setOf("TYPE", "NAME", "DESC", "TASK", "TIME", "TPLID", "ICONBI", "ICONURI", "ATTJSON", "EXTJSON")

/**
 * Pulls a numeric PARAMETER value out of WKT that has already had its whitespace stripped. For
 * example, PARAMETER["False_Easting",500000.0] gives 500000.0 for key False_Easting. The key goes
 * into the regex unescaped, and a missing or non-numeric value gives null.
 */
fun parseWktParameter(wkt: String, key: String): Double? {
    val regex = Regex("PARAMETER\\[\"$key\",([-+0-9.Ee]+)]", setOf(RegexOption.IGNORE_CASE))
    return regex.find(wkt)?.groupValues?.getOrNull(1)?.toDoubleOrNull()
}

/**
 * Returns every record from every .shp in the archive, in order. A .shp with no matching .dbf
 * still yields geometry, but without attribute columns.
 */
fun importShapefilesFromUri(
    resolver: ContentResolver,
    uri: Uri,
): ArrayList<Draft> {
    // Keyed by the lowercased full entry path, so companions are matched only when they share the
    // same folder and stem as the .shp.
    val byType = HashMap<String, ByteArray>()
    var lastError: Throwable? = null
    // Entry names may be encoded differently; retry with each candidate charset
    for (charset in GeoZipImporter.charsetFallbacks) {
        // Drops entries buffered by an earlier pass that failed part-way, so one charset's partial
        // read never mixes with the next.
        byType.clear()
        try {
            val input = resolver.openInputStream(uri) ?: throw IllegalStateException("无法打开导入文件")
            input.use {
                ZipInputStream(it, charset).use { zip ->
                    val buf = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        val entry = zip.nextEntry ?: break
                        if (entry.isDirectory) continue
                        val name = entry.name.lowercase()
                        if (name.endsWith(".shp") || name.endsWith(".dbf") || name.endsWith(".shx") || name.endsWith(".prj") || name.endsWith(".cpg")) {
                            // Reads the whole entry into memory. The original-case name is passed
                            // only for the size-limit error message.
                            byType[name] = readZipEntryBytes(zip, buf, entry.name)
                        }
                        zip.closeEntry()
                    }
                }
            }
        } catch (e: Throwable) {
            lastError = e
            // Only errors that isMalformedInput accepts move on to the next charset. Any other
            // failure, such as an oversized entry or an unreadable URI, is rethrown at once.
            if (!GeoZipImporter.isMalformedInput(GeoZipImporter.INSTANCE, e)) throw e
            continue
        }

        // Reached only after a pass reads the whole archive without error. That pass's result is
        // returned, and later charsets are not tried.
        val result = ArrayList<Draft>()
        val shpNames = byType.keys.filter { it.endsWith(".shp") }
        for (shpName in shpNames) {
            val stem = shpName.removeSuffix(".shp")
            val dbfName = stem + ".dbf"
            val cpgName = stem + ".cpg"
            val prjName = stem + ".prj"
            val shpBytes = byType[shpName] ?: continue
            val dbfBytes = byType[dbfName]
            val cpgBytes = byType[cpgName]
            val prjBytes = byType[prjName]
            val records = ArrayList<Draft>()

            // Tries, in order, the raw .cpg text, its uppercased form with "_" turned to "-" and
            // spaces removed, and a known alias, each through Charset.forName. For example, ".cpg"
            // holding "936": if the JVM does not know "936", the alias GBK is tried. linkedSetOf
            // drops repeated candidates, and unknown names are caught and skipped.
            val dbfCharset: Charset = run {
                if (cpgBytes != null) {
                    val raw = String(cpgBytes, Charsets.US_ASCII).trim().trim('"', '\'').takeIf { it.isNotBlank() }
                    if (raw != null) {
                        val normalized = raw.uppercase(Locale.US).replace("_", "-").replace(" ", "")
                        val alias = when (normalized) {
                            "936", "GBK", "CP936", "GB18030", "GB2312" -> "GBK"
                            "950", "BIG5", "CP950" -> "Big5"
                            "1252", "CP1252", "WINDOWS-1252" -> "windows-1252"
                            "UTF8", "65001", "UTF-8" -> "UTF-8"
                            else -> null
                        }
                        for (candidate in linkedSetOf(raw, normalized, alias)) {
                            if (candidate != null && candidate.isNotBlank()) {
                                val resolved = runCatching { Charset.forName(candidate) }.getOrNull()
                                if (resolved != null) return@run resolved
                            }
                        }
                    }
                }
                // Used when there is no .cpg, it is blank, or none of its candidates resolves.
                UTF8_CHARSET
            }

            // Chooses how raw shapefile x/y become points. Coordinates pass through unchanged
            // unless the .prj is a projected CRS whose PROJECTION is Gauss-Kruger or Transverse
            // Mercator and has a Central_Meridian. In that case each point is run through the
            // inverse projection.
            val pointFactory: EsriPointFactory = run {
                val prj = prjBytes?.let { String(it, Charsets.US_ASCII).trim() }?.takeIf { it.isNotBlank() }
                    ?: return@run EsriPointFactory { x, y -> ESRIPoint(x, y) }
                // Whitespace is removed first so the keyword and PARAMETER regexes match WKT that
                // was wrapped or indented.
                val wkt = prj.replace(Regex("\\s+"), "")
                if (!wkt.contains("PROJCS[", ignoreCase = true)) {
                    return@run EsriPointFactory { x, y -> ESRIPoint(x, y) }
                }
                val projection = Regex("PROJECTION\\[\"([^\"]+)\"", setOf(RegexOption.IGNORE_CASE))
                    .find(wkt)?.groupValues?.getOrNull(1)?.uppercase(Locale.US)
                if (projection != "GAUSS_KRUGER" && projection != "TRANSVERSE_MERCATOR") {
                    return@run EsriPointFactory { x, y -> ESRIPoint(x, y) }
                }
                val centralMeridian = parseWktParameter(wkt, "Central_Meridian")
                    ?: return@run EsriPointFactory { x, y -> ESRIPoint(x, y) }
                // Absent parameters default to no false offset, unit scale and an equator origin.
                val falseEasting = parseWktParameter(wkt, "False_Easting") ?: 0.0
                val falseNorthing = parseWktParameter(wkt, "False_Northing") ?: 0.0
                val scaleFactor = parseWktParameter(wkt, "Scale_Factor") ?: 1.0
                val latitudeOfOrigin = parseWktParameter(wkt, "Latitude_Of_Origin") ?: 0.0
                val spheroidMatch = Regex("SPHEROID\\[\"[^\"]+\",([-+0-9.Ee]+),([-+0-9.Ee]+)]", setOf(RegexOption.IGNORE_CASE))
                    .find(wkt)
                // Falls back to the CGCS2000 ellipsoid
                val spheroid = spheroidMatch?.let { match ->
                    val semiMajorAxis = match.groupValues.getOrNull(1)?.toDoubleOrNull() ?: return@let null
                    val inverseFlattening = match.groupValues.getOrNull(2)?.toDoubleOrNull() ?: return@let null
                    Spheroid(semiMajorAxis, inverseFlattening)
                } ?: Spheroid(6.378137E06, 298.257222101)
                val transverseMercator = TransverseMercatorProjection(
                    spheroid,
                    centralMeridian,
                    falseEasting,
                    falseNorthing,
                    scaleFactor,
                    latitudeOfOrigin,
                )
                EsriPointFactory { x, y -> transverseMercator.inverse(x, y) }
            }

            // The DBF is read as a forward-only cursor. Column names are trimmed and uppercased so
            // lookups in toExportRecords can use fixed uppercase keys.
            val reader = if (dbfBytes != null) DBFReader(ByteArrayInputStream(dbfBytes), dbfCharset) else null
            val columnNames: List<String> = if (reader != null) {
                (0 until reader.fieldCount).map { reader.getField(it).name.trim().uppercase(Locale.US) }
            } else {
                emptyList()
            }
            try {
                for (shape in readShapeRecords(shpBytes, pointFactory)) {
                    // The n-th DBF row belongs to the n-th shape record. Once the DBF runs out of
                    // rows, the remaining shapes get no attributes.
                    val row = reader?.nextRecord()
                    if (row != null) {
                        // Only columns present in both the row and the header are copied. Null
                        // values and blank column names are skipped.
                        val count = minOf(row.size, columnNames.size)
                        for (columnIndex in 0 until count) {
                            val column = columnNames[columnIndex]
                            val value = row[columnIndex]
                            if (column.isNotBlank() && value != null) {
                                shape.attributes.setAttribute(column, value.toString())
                                // dbfValues is the map toExportRecords reads. The attribute
                                // collection gets the same values.
                                shape.dbfValues[column] = value.toString()
                            }
                        }
                    }
                    records.addAll(shape.toExportRecords(pointFactory))
                }
            } finally {
                if (reader != null) {
                    // Close errors are swallowed so they cannot hide an exception from the loop or
                    // discard records already read.
                    runCatching { reader.close() }
                }
            }
            result.addAll(records)
        }
        return result
    }
    // Reached only when every fallback charset failed with malformed input. The message lists the
    // tried charsets, and the last error is kept as the cause.
    throw IllegalArgumentException(
        "ZIP 文件名编码无法识别（已尝试 ${GeoZipImporter.charsetFallbacks.joinToString("/") { it.name() }}）",
        lastError,
    )
}

/**
 * Writes one shapefile set named baseName into an open ZIP stream, for features of the single
 * geometry type given. Features whose geometry JSON cannot be read are skipped rather than failing
 * the export. onProgress gets a per-feature fraction in 0..1 while shapes are prepared, then null
 * while files are generated.
 */
fun writeShapefileZip(
    stream: ZipOutputStream,
    baseName: String,
    features: List<GeoFeature>,
    defaultTypeName: ShapeElementType,
    onProgress: (String, Float?) -> Unit,
) {
    val shapes = ArrayList<FeatureShape>()
    // Progress is index/size. With 4 features it reports 0, 0.25, 0.5 and 0.75. coerceAtLeast
    // guards the division when the list is empty.
    features.forEachIndexed { index, feature ->
        onProgress(
            "准备 $defaultTypeName 要素（${index + 1}/${features.size}）",
            index.toFloat() / features.size.coerceAtLeast(1),
        )
        // These attributes go to the shape library's record collection. The DBF columns are built
        // separately below from the feature itself.
        val attributes = HeapAttributeCollection().apply {
            setAttribute("NAME", truncateToBytes(100, feature.name))
            setAttribute("TASK", truncateToBytes(100, feature.taskName))
            setAttribute("TIME", feature.createdAt.toString())
            setAttribute("TPLID", truncateToBytes(100, feature.templateId.orEmpty()))
        }
        when (defaultTypeName) {
            ShapeElementType.POINT -> {
                // Expects a GeoJSON-like object whose coordinates array starts with x then y. Any
                // parse error drops this feature.
                val point = runCatching {
                    val coordinates = JSONObject(feature.geometryJson).getJSONArray("coordinates")
                    ESRIPoint(coordinates.getDouble(0), coordinates.getDouble(1))
                }.getOrNull() ?: return@forEachIndexed
                shapes.add(
                    FeatureShape(
                        feature,
                        GeoDataType.POINT,
                        listOf(listOf(point)),
                        attributes,
                    ),
                )
            }

            ShapeElementType.POLYLINE -> {
                val points = runCatching {
                    val coordinates = JSONObject(feature.geometryJson).getJSONArray("coordinates")
                    // A line needs at least two vertices. Shorter ones, like parse errors, skip
                    // the feature.
                    if (coordinates.length() < 2) return@runCatching null
                    List(coordinates.length()) { index ->
                        val pair = coordinates.getJSONArray(index)
                        ESRIPoint(pair.getDouble(0), pair.getDouble(1))
                    }
                }.getOrNull() ?: return@forEachIndexed
                shapes.add(
                    FeatureShape(
                        feature,
                        GeoDataType.LINE,
                        listOf(points),
                        attributes,
                    ),
                )
            }

            ShapeElementType.POLYGON -> {
                // Each member geometry is treated as a polygon. Exterior rings are written
                // clockwise and holes counter-clockwise, and all rings of all members go into one
                // flat part list.
                val geometry = parseGeometry(feature.geometryJson) ?: return@forEachIndexed
                val parts = buildList {
                    repeat(geometry.numGeometries) { geometryIndex ->
                        val polygon = geometry.getGeometryN(geometryIndex) as Polygon
                        add(
                            polygon.exteriorRing.coordinates
                                .toRingPoints(clockwise = true),
                        )
                        repeat(polygon.numInteriorRing) { ringIndex ->
                            add(
                                polygon.getInteriorRingN(ringIndex)
                                    .coordinates
                                    .toRingPoints(clockwise = false),
                            )
                        }
                    }
                }
                shapes.add(
                    FeatureShape(
                        feature,
                        GeoDataType.POLYGON,
                        parts,
                        attributes,
                    ),
                )
            }

            else -> Unit
        }
    }
    // No usable geometry means nothing at all is written for this base name, not even a DBF.
    if (shapes.isEmpty()) return

    onProgress("生成 $baseName 几何与属性", null)
    // Bounding box over every point of every part. It serves as the header bounds for both .shp
    // and .shx.
    var bounds: ESRIBounds? = null
    shapes.forEach { shape ->
        shape.parts.forEach { part ->
            part.forEach { point ->
                if (bounds == null) {
                    bounds = ESRIBounds(point)
                } else {
                    bounds?.add(point)
                }
            }
        }
    }
    val finalBounds = bounds ?: ESRIBounds(0.0, 0.0, 0.0, 0.0)
    // TypedDelegate is handed the shapes and bounds as the writer's element source.
    val mount = TypedDelegate(shapes, finalBounds)

    val shp = ByteArrayOutputStream()
    val shx = ByteArrayOutputStream()
    // The index writer is passed into the shape writer so it can fill in .shx as records are
    // written. The shape writer is closed first, then the index writer, and close errors are
    // ignored.
    val indexWriter = ShapeFileIndexWriter(shx, defaultTypeName, finalBounds)
    val shapeWriter = ShapeFileWriter(shp, defaultTypeName, mount, indexWriter)
    try {
        shapeWriter.write(shapes)
    } finally {
        runCatching { shapeWriter.close() }
        runCatching { indexWriter.close() }
    }

    val dbfBuffer = ByteArrayOutputStream()
    val dbfWriter = DBFWriter(dbfBuffer, UTF8_CHARSET)
    // Extra fields from all features, de-duplicated by key. The first feature that carries a key
    // fixes that field's position among the extra columns.
    val extraSorted = buildList {
        shapes.forEach { shape ->
            parseFieldsJson(shape.feature.extraJson).forEach { add(it) }
        }
    }.distinctBy { it.key }.toList()
    // Seeded with the reserved names so extra columns can never clash with the fixed columns
    // written below.
    val usedNames = mutableSetOf<String>().apply { addAll(RESERVED_FIELD_NAMES) }
    // DBF column names: at most 10 chars of [A-Z0-9_], unique, not starting with a digit
    val extraMeta = extraSorted.mapIndexed { index, field ->
        val fallback = "EX${index + 1}"
        // Uses fieldId, then name, then EXn. For example, fieldId "1st name" becomes 1ST_NAME,
        // then F1ST_NAME because it starts with a digit, and take(10) leaves it as is.
        val source = field.fieldId.ifBlank { field.name }.ifBlank { fallback }
        var normalized = source.trim()
            .uppercase(Locale.US)
            .replace(Regex("[^A-Z0-9_]"), "_")
            .trim('_')
            .ifBlank { fallback }
        if (normalized.firstOrNull()?.isDigit() == true) {
            normalized = "F$normalized"
        }
        // DBF column names are limited to 10 characters, so longer names are cut here before the
        // uniqueness check.
        val baseColumn = normalized.take(10).ifBlank { fallback }
        var column = baseColumn
        var suffix = 1
        // On a clash, a counter replaces the tail to keep 10 characters. ABCDEFGHIJ becomes
        // ABCDEFGHI1, then ABCDEFGHI2, and at 10 it becomes ABCDEFGH10.
        while (!usedNames.add(column)) {
            val suffixText = suffix.toString()
            val keep = (10 - suffixText.length).coerceAtLeast(1)
            column = baseColumn.take(keep) + suffixText
            suffix++
        }
        FieldMapping(field.key, field.fieldId, column)
    }

    // Column order is TYPE, NAME, TASK, TIME, the extra fields, then TPLID, ICONBI, ICONURI. Each
    // capture lambda is called once to size the column and again to fill each row.
    val fields = ArrayList<FieldSpec>()
    addDbfField(fields, shapes, "TYPE", 8) { it.type.name }
    addDbfField(fields, shapes, "NAME", 20) { it.feature.name }
    addDbfField(fields, shapes, "TASK", 20) { it.feature.taskName }
    addDbfField(fields, shapes, "TIME", 20) { it.feature.createdAt.toString() }
    extraMeta.forEach { meta ->
        addDbfField(fields, shapes, meta.column, 20) { shape ->
            parseFieldsJson(shape.feature.extraJson).firstOrNull { it.key == meta.key }?.value.orEmpty()
        }
    }
    addDbfField(fields, shapes, "TPLID", 20) { it.feature.templateId.orEmpty() }
    addDbfField(fields, shapes, "ICONBI", 20) { it.feature.iconBuiltIn.orEmpty() }
    addDbfField(fields, shapes, "ICONURI", 40) { it.feature.iconUri.orEmpty() }
    // Every column is CHARACTER. Lengths are byte counts already clamped by addDbfField.
    val dbfFields = fields.map { spec: FieldSpec ->
        DBFField().apply {
            name = spec.name
            type = DBFDataType.CHARACTER
            length = spec.length
        }
    }.toTypedArray()
    dbfWriter.setFields(dbfFields)
    // Rows are written in the same order as shapes, which keeps the n-th DBF row paired with the
    // n-th shape record. Values are cut to the column's byte length.
    shapes.forEach { shape ->
        dbfWriter.addRecord(fields.map { truncateToBytes(it.length, it.value(shape)) }.toTypedArray())
    }
    dbfWriter.close()
    val dbf = dbfBuffer.toByteArray()

    // Each entry is written only after its buffer is complete, because ZipOutputStream takes one
    // open entry at a time.
    writeZipEntry(stream, "$baseName.shp", shp.toByteArray())
    writeZipEntry(stream, "$baseName.shx", shx.toByteArray())
    writeZipEntry(stream, "$baseName.dbf", dbf)
    // The .prj always declares geographic CGCS2000 degrees, so coordinates in geometryJson are
    // written as they are, with no projection.
    writeZipEntry(
        stream,
        "$baseName.prj",
        "GEOGCS[\"China Geodetic Coordinate System 2000\",DATUM[\"China_2000\",SPHEROID[\"CGCS2000\",6378137.0,298.257222101]],PRIMEM[\"Greenwich\",0.0],UNIT[\"Degree\",0.0174532925199433]]".toByteArray(Charsets.US_ASCII),
    )
    // Matches the UTF-8 DBFWriter above. On re-import, this .cpg resolves straight to UTF-8.
    writeZipEntry(stream, "$baseName.cpg", "UTF-8".toByteArray(Charsets.UTF_8))
}

/**
 * Returns the ring's points in the requested winding. If the ring's current direction is the
 * opposite of what is wanted, the array is reversed. For example, a counter-clockwise ring with
 * clockwise=true gives isCCW true == true, so it is reversed.
 */
fun Array<Coordinate>.toRingPoints(clockwise: Boolean): ArrayList<ESRIPoint> {
    val orientation = Orientation.isCCW(this)
    val coords = if (orientation == clockwise) this.reversedArray() else this
    return ArrayList(coords.map { ESRIPoint(it.x, it.y) })
}

/**
 * Cuts text to at most maxBytes of UTF-8 without splitting a multi-byte character. For example,
 * "地图数据" (3 bytes per character) with maxBytes 7 gives "地图" (6 bytes). Empty text or a
 * non-positive limit gives "".
 */
fun truncateToBytes(maxBytes: Int, text: String): String {
    if (text.isEmpty() || maxBytes <= 0) return ""
    val bytes = text.toByteArray(UTF8_CHARSET)
    if (bytes.size <= maxBytes) return text
    val out = StringBuilder(text.length)
    for (ch in text) {
        // Re-encodes the growing prefix for each character, so the byte count always reflects the
        // real UTF-8 length.
        if ("$out$ch".toByteArray(UTF8_CHARSET).size > maxBytes) break
        out.append(ch)
    }
    return out.toString()
}

/**
 * Runs every vertex of a ring through the point factory. For polygons, this is where the .prj
 * projection is applied, after ring topology was worked out on the raw coordinates.
 */
fun transformRing(factory: GeometryFactory, pointFactory: EsriPointFactory, ring: LinearRing): LinearRing {
    val coordinates = ring.coordinates.map { coordinate ->
        val point = pointFactory.create2(coordinate.x, coordinate.y)
        Coordinate(point.x, point.y)
    }
    return factory.createLinearRing(coordinates.toTypedArray())
}

/**
 * Sizes a CHARACTER column to the widest UTF-8 value across all shapes, but never below minLength,
 * and clamped to 1..254. For example, NAME with minimum 20 and a longest name of 30 bytes gets 30.
 * A 300-byte value gives 254, and truncateToBytes cuts it when the row is written.
 */
fun addDbfField(
    fields: ArrayList<FieldSpec>,
    shapes: ArrayList<FeatureShape>,
    name: String,
    minLength: Int,
    capture: (FeatureShape) -> String,
) {
    var length = minLength
    shapes.forEach { shape ->
        val bytes = capture(shape).toByteArray(UTF8_CHARSET).size
        if (bytes > length) length = bytes
    }
    length = length.coerceIn(1, 254)
    fields.add(FieldSpec(length, name, capture))
}

/**
 * Positional Draft constructor call. As the inline labels mark, desc fills the iconBuiltIn slot
 * and imageName fills iconUri, description is always empty, and attachments are an empty JSON
 * array.
 */
fun newSpatialRecord(
    type: GeoDataType,
    name: String,
    geometryJson: String,
    desc: String?,
    imageName: String?,
    extraJson: String,
    task: String,
    time: Long,
    tplId: String?,
) = Draft(
    type, name, geometryJson,
    /* description = */ "",
    /* iconBuiltIn = */ desc,
    /* iconUri = */ imageName,
    /* attachmentsJson = */ "[]",
    /* templateId = */ tplId,
    extraJson, time, task, emptyList(), null,
)

/**
 * Reads extension JSON of the form {"fields":[...]}. Invalid JSON, a missing array or non-object
 * items give no field rather than an error.
 */
fun parseFieldsJson(rawJson: String): List<ExtraField> {
    val json = runCatching { JSONObject(rawJson) }.getOrNull() ?: return emptyList()
    val fields = json.optJSONArray("fields") ?: return emptyList()
    return (0 until fields.length()).mapNotNull { index ->
        val item = fields.optJSONObject(index) ?: return@mapNotNull null
        val fieldId = item.optString("fieldId")
        // A blank name falls back to fieldId, then to a numbered default, so fieldName here is
        // never blank.
        val fieldName = item.optString("name").ifBlank { fieldId.ifBlank { "字段${index + 1}" } }
        val key = buildFeatureKey(fieldId, index, fieldName)
        ExtraField(
            key = key,
            fieldId = fieldId,
            name = fieldName,
            type = item.optString("type").ifBlank { "TEXT" },
            value = when (val value = item.opt("value")) {
                is JSONArray -> List(value.length()) { valueIndex -> value.optString(valueIndex) }.joinToString("|")
                null -> ""
                else -> value.toString()
            },
        )
    }
}

/**
 * Builds a stable identity for a field, preferring its id, then its name, then its position. For
 * example, fieldId "" with name "Owner" gives "name:Owner". Exporting uses it to merge fields
 * across features, and importing uses it to drop repeats.
 */
fun buildFeatureKey(
    fieldId: String,
    index: Int,
    fallbackName: String,
): String {
    return when {
        fieldId.isNotBlank() -> "id:$fieldId"
        fallbackName.isNotBlank() -> "name:$fallbackName"
        else -> "idx:${index.toString()}"
    }
}

/**
 * Same normalization as the export column names, but without the leading-digit prefix or the
 * uniqueness suffix. Import uses it to compare template field ids with DBF column names.
 */
fun String.toDbfFieldName(): String {
    return trim()
        .uppercase(Locale.US)
        .replace(Regex("[^A-Z0-9_]"), "_")
        .trim('_')
        .take(10)
}

/**
 * Walks .shp records after the 100-byte file header. Each record is an 8-byte big-endian header
 * followed by little-endian content. Reading stops at the first record whose length is
 * non-positive or runs past the buffer. Point (1/11/21), multipoint (8/18/28), polyline (3/13/23)
 * and polygon (5/15/25) records are decoded. Other types, including null shapes, give no shape.
 */
fun readShapeRecords(bytes: ByteArray, pointFactory: EsriPointFactory): List<FeatureShape> {
    val shapeHeaderBytes = 100
    if (bytes.size < shapeHeaderBytes) return emptyList()
    val result = mutableListOf<FeatureShape>()
    var index = shapeHeaderBytes
    var recordCount = 0
    while (index + 8 <= bytes.size) {
        // The DBF rows pair with the records by position, so a record that gave no shape (a null
        // shape, type 0, or one that could not be read) keeps its row with an empty placeholder.
        while (result.size < recordCount) result.add(FeatureShape(createEmptyFeature(GeoDataType.POINT), GeoDataType.POINT, emptyList<List<ESRIPoint>>(), HeapAttributeCollection()))
        recordCount++
        // Record header: content length is big-endian, counted in 16-bit words
        val contentLengthWords = ((bytes[index + 4].toInt() and 0xFF) shl 24) or
            ((bytes[index + 5].toInt() and 0xFF) shl 16) or
            ((bytes[index + 6].toInt() and 0xFF) shl 8) or
            (bytes[index + 7].toInt() and 0xFF)
        // Example: a content length of 10 words is 20 bytes, which is a point record: a 4-byte
        // type plus two 8-byte doubles.
        if (contentLengthWords <= 0) break
        val contentStart = index + 8
        // Compared in words against half the remaining bytes, so a huge length cannot overflow the
        // multiplication below.
        if (contentLengthWords > (bytes.size - contentStart) / 2) break
        val contentLength = contentLengthWords * 2
        val shapeType = readLeInt(bytes, contentStart)
        when (shapeType) {
            1, 11, 21 -> {
                // The type takes 4 bytes at index+8, followed by x and y up to index+28.
                if (index + 28 > bytes.size) {
                    index = contentStart + contentLength
                    continue
                }
                val point = pointFactory.create2(readLeDouble(bytes, contentStart + 4), readLeDouble(bytes, contentStart + 12))
                result.add(
                    FeatureShape(
                        createEmptyFeature(GeoDataType.POINT),
                        GeoDataType.POINT,
                        listOf(listOf(point)),
                        HeapAttributeCollection(),
                    ),
                )
            }

            8, 18, 28 -> {
                if (index + 48 > bytes.size) {
                    index = contentStart + contentLength
                    continue
                }
                // The point count sits at index+44, after the 4-byte type and the 32-byte box.
                // Each point is then 16 bytes starting at index+48.
                val pointCount = readLeInt(bytes, index + 44)
                if (pointCount <= 0) {
                    index = contentStart + contentLength
                    continue
                }
                val points = mutableListOf<List<ESRIPoint>>()
                for (pointIndex in 0 until pointCount) {
                    val offset = index + 48 + pointIndex * 16
                    if (offset + 16 > bytes.size) break
                    points.add(
                        listOf(
                            pointFactory.create2(readLeDouble(bytes, offset), readLeDouble(bytes, offset + 8)),
                        ),
                    )
                }
                // Each point becomes its own part, and the trailing true marks the shape as
                // multipoint so toExportRecords can split it into one record per point.
                if (points.isNotEmpty()) {
                    result.add(
                        FeatureShape(
                            createEmptyFeature(GeoDataType.POINT),
                            GeoDataType.POINT,
                            points,
                            HeapAttributeCollection(),
                            true,
                        ),
                    )
                }
            }

            3, 13, 23 -> {
                readShapeRecord(bytes, contentStart, GeoDataType.LINE, pointFactory)?.let(result::add)
            }

            5, 15, 25 -> {
                readShapeRecord(bytes, contentStart, GeoDataType.POLYGON, pointFactory)?.let(result::add)
            }
        }
        // Always advances by the declared length, so unknown types and the Z/M data after x/y are
        // skipped.
        index = contentStart + contentLength
    }
    return result
}

/**
 * Decodes a polyline or polygon record body starting at its shape type. The layout is the type, a
 * 32-byte box, part and point counts at +36/+40, part start indices at +44, then 16-byte x/y
 * pairs. Returns null when counts are non-positive, overrun the buffer or give out-of-range part
 * indices.
 */
fun readShapeRecord(bytes: ByteArray, start: Int, type: GeoDataType, pointFactory: EsriPointFactory): FeatureShape? {
    if (start + 44 > bytes.size) return null
    val parts = readLeInt(bytes, start + 36)
    val points = readLeInt(bytes, start + 40)
    if (parts <= 0 || points <= 0) return null
    val headerBytes = 44
    val partsStart = start + headerBytes
    // Counts are checked by division against the remaining bytes, so parts*4 or points*16 cannot
    // overflow.
    if (parts > (bytes.size - partsStart) / 4) return null
    val pointsStart = partsStart + parts * 4
    if (points > (bytes.size - pointsStart) / 16) return null
    val partIndex = IntArray(parts) { readLeInt(bytes, partsStart + it * 4) }
    if (partIndex.any { it < 0 || it > points }) return null
    val allPoints = Array(points) { index ->
        val offset = pointsStart + index * 16
        val x = readLeDouble(bytes, offset)
        val y = readLeDouble(bytes, offset + 8)
        // Polygon points stay raw here and are projected later by transformRing, after rings are
        // classified. Line points are projected at once.
        when (type) {
            GeoDataType.POLYGON -> ESRIPoint(x, y)
            else -> pointFactory.create2(x, y)
        }
    }
    val feature = createEmptyFeature(type)
    // Parts are cut between consecutive start indices. With 10 points and starts [0, 6], the
    // slices are points 0..5 and 6..9.
    val tracker = when {
        parts == 0 -> emptyList()
        else -> List(parts) { index ->
            val from = partIndex[index]
            val to = if (index + 1 < parts) partIndex[index + 1] else points
            allPoints.slice(from until to)
        }
    }
    return FeatureShape(feature, type, tracker, HeapAttributeCollection())
}

/**
 * Placeholder feature for imported shapes. Only the geometry type and the attributes gathered
 * later carry information.
 */
fun createEmptyFeature(kind: GeoDataType): GeoFeature = GeoFeature(
    0L,
    0L,
    "",
    kind,
    "{}",
)

fun writeZipEntry(
    stream: ZipOutputStream,
    entryName: String,
    bytes: ByteArray,
) {
    stream.putNextEntry(ZipEntry(entryName))
    stream.write(bytes)
    stream.closeEntry()
}

/**
 * Buffers the current entry until read returns -1 or 0. The size check runs before each write, so
 * the error fires as soon as the running total passes the cap.
 */
fun readZipEntryBytes(stream: ZipInputStream, buf: ByteArray, entryName: String): ByteArray {
    val out = ByteArrayOutputStream()
    var total = 0
    while (true) {
        val len = stream.read(buf)
        if (len <= 0) break
        total += len
        if (total > MAX_SHAPEFILE_ENTRY_BYTES) {
            throw IllegalArgumentException("Shapefile 文件过大：$entryName，请拆分后再导入（单个文件限制 48MB）")
        }
        out.write(buf, 0, len)
    }
    return out.toByteArray()
}

/**
 * Little-endian 32-bit integer. Bytes 01 00 00 00 give 1.
 */
fun readLeInt(bytes: ByteArray, offset: Int): Int =
    (bytes[offset].toInt() and 0xFF) or
        ((bytes[offset + 1].toInt() and 0xFF) shl 8) or
        ((bytes[offset + 2].toInt() and 0xFF) shl 16) or
        ((bytes[offset + 3].toInt() and 0xFF) shl 24)

/**
 * Builds the 64-bit pattern from the last byte down, so the byte at offset+7 ends up most
 * significant, as little-endian storage requires.
 */
fun readLeDouble(bytes: ByteArray, offset: Int): Double {
    var bits = 0L
    for (i in 7 downTo 0) {
        bits = (bits shl 8) or (bytes[offset + i].toLong() and 0xFFL)
    }
    return java.lang.Double.longBitsToDouble(bits)
}

/**
 * Turns one imported shape and its DBF values into Draft records. NAME and TASK fill name and
 * task, TIME is parsed or replaced by the current time, and template/icon columns fill their
 * slots. Every other non-blank column becomes an extension field. A point or line may yield
 * several records, and a polygon shape always yields at most one.
 */
fun FeatureShape.toExportRecords(pointFactory: EsriPointFactory): List<Draft> {
    val records = mutableListOf<Draft>()
    val attributes = dbfValues
    val name = attributes["NAME"].orEmpty().trim()
    val desc = attributes["TASK"].orEmpty().trim()
    // Only the first present key is used, and TIME is tried before the alternate spellings.
    val rawTime = attributes["TIME"]
        ?: attributes["time"]
        ?: attributes["CREATEDAT"]
        ?: attributes["createdAt"]
        ?: attributes["created_at"]
    val createDate = rawTime.parseTimestamp() ?: System.currentTimeMillis()
    val tplId = attributes["TPLID"].orEmpty().ifBlank { null }
    val iconBuiltIn = attributes["ICONBI"].orEmpty().ifBlank { null }
    val iconUri = attributes["ICONURI"].orEmpty().ifBlank { null }
    val extRoot = JSONObject()
    if (!tplId.isNullOrBlank()) {
        extRoot.put("templateId", tplId)
    }
    val extraBuilder = mutableListOf<JSONObject>()
    // A column matches a template field when its fieldId equals the column name ignoring case or
    // normalizes to the same DBF name. For example, id "area_m2" matches column AREA_M2. A match
    // takes the template's id, name and type. Otherwise the field is plain TEXT named after the
    // column.
    attributes.forEach { (key, value) ->
        if (key in RESERVED_FIELD_NAMES || value.isBlank()) return@forEach
        val normalized = key.toDbfFieldName()
        val templateFields = tplId?.let { KmlConverter.builtinTemplateFields[it] }
            ?.let { defs -> JSONArray(defs.map { (id, meta) -> JSONObject().put("fieldId", id).put("name", meta.name).put("type", meta.type) }) }
        var matchedField: JSONObject? = null
        if (templateFields != null) {
            for (index in 0 until templateFields.length()) {
                val item = templateFields.optJSONObject(index) ?: continue
                val fieldId = item.optString("fieldId")
                val fieldName = item.optString("name")
                if (!fieldId.equals(key, ignoreCase = true) && fieldId.toDbfFieldName() != normalized) continue
                matchedField = JSONObject()
                    .put("fieldId", fieldId.ifBlank { key })
                    .put("name", fieldName.ifBlank { fieldId.ifBlank { key } })
                    .put("type", item.optString("type").ifBlank { "TEXT" })
                    .put("value", value)
                break
            }
        }
        extraBuilder.add(
            matchedField
                ?: JSONObject()
                    .put("fieldId", key)
                    .put("name", key)
                    .put("type", "TEXT")
                    .put("value", value),
        )
    }
    val normalizedFields = JSONArray()
    val occurrenceMap = mutableSetOf<String>()
    extraBuilder.forEach { fieldJson ->
        val key = buildFeatureKey(fieldJson.optString("fieldId"), normalizedFields.length(), fieldJson.optString("name"))
        if (!occurrenceMap.add(key)) return@forEach
        normalizedFields.put(fieldJson)
    }
    if (normalizedFields.length() > 0) {
        extRoot.put("fields", normalizedFields)
    }
    val extJson = extRoot.toString()
    when (type) {
        GeoDataType.POINT -> {
            // Only multipoint shapes have more than one point part. Each point becomes its own
            // record, named with a _N suffix.
            if (isMultiPoint && parts.size > 1) {
                parts.forEachIndexed { index, part ->
                    val first = part.firstOrNull() ?: return@forEachIndexed
                    records.add(
                        newSpatialRecord(
                            type = GeoDataType.POINT,
                            name = mkName(index, name),
                            geometryJson = toPointJson(first),
                            desc = iconBuiltIn,
                            imageName = iconUri,
                            extraJson = extJson,
                            task = desc,
                            time = createDate,
                            tplId = tplId,
                        ),
                    )
                }
                return records
            }
            val first = parts.firstOrNull()?.firstOrNull() ?: return records
            return listOf(
                newSpatialRecord(
                    type = GeoDataType.POINT,
                    name = name,
                    geometryJson = toPointJson(first),
                    desc = iconBuiltIn,
                    imageName = iconUri,
                    extraJson = extJson,
                    task = desc,
                    time = createDate,
                    tplId = tplId,
                ),
            )
        }

        GeoDataType.LINE -> {
            // A single-part line keeps the plain name. A multi-part line gives one record per
            // part, and parts with fewer than two points are dropped.
            if (parts.size <= 1) {
                val first = parts.firstOrNull() ?: return records
                val json = toLineStringJson(first) ?: return records
                return listOf(
                    newSpatialRecord(
                        type = GeoDataType.LINE,
                        name = name,
                        geometryJson = json,
                        desc = iconBuiltIn,
                        imageName = iconUri,
                        extraJson = extJson,
                        task = desc,
                        time = createDate,
                        tplId = tplId,
                    ),
                )
            }
            parts.forEachIndexed { index, path ->
                val json = toLineStringJson(path) ?: return@forEachIndexed
                records.add(
                    newSpatialRecord(
                        type = GeoDataType.LINE,
                        name = mkName(index, name),
                        geometryJson = json,
                        desc = iconBuiltIn,
                        imageName = iconUri,
                        extraJson = extJson,
                        task = desc,
                        time = createDate,
                        tplId = tplId,
                    ),
                )
            }
            return records
        }

        GeoDataType.POLYGON -> {
            val geoFactory = GeometryFactory()
            val polygons = mutableListOf<Polygon>()
            // Each part becomes its own closed candidate ring. Rings with fewer than three points,
            // or fewer than four after closing, or with zero area, are discarded.
            parts.forEach { ring ->
                val coords = ring.map { Coordinate(it.x, it.y) }.toMutableList()
                if (coords.size < 3) return@forEach
                if (coords.first() != coords.last()) {
                    coords.add(coords.first())
                }
                if (coords.size < 4) return@forEach
                val polygon = geoFactory.createPolygon(coords.toTypedArray())
                if (polygon.area > 0.0) {
                    polygons.add(polygon)
                }
            }
            // Rings with the same envelope and point count are treated as duplicates, and only the
            // first is kept.
            val deduplicatedPolygons = polygons
                .distinctBy { polygon ->
                    val env = polygon.envelopeInternal
                    "${env.minX}:${env.minY}:${env.maxX}:${env.maxY}:${polygon.numPoints}"
                }
            val outers = mutableListOf<Polygon>()
            val holes = LinkedHashMap<Polygon, ArrayList<LinearRing>>()
            val ccwRings = deduplicatedPolygons.filter { Orientation.isCCWArea(it.exteriorRing.coordinates) }
            val cwRings = deduplicatedPolygons.filter { !Orientation.isCCWArea(it.exteriorRing.coordinates) }
            // Clockwise rings are always outer shells. The reversed search below pairs each
            // counter-clockwise ring with the latest clockwise ring that is larger and covers it.
            outers.addAll(cwRings)
            // A counter-clockwise ring is a hole of the last clockwise ring that covers it
            ccwRings.forEach { hole ->
                val match = cwRings
                    .indices
                    .reversed()
                    .firstNotNullOfOrNull { index ->
                        val outer = cwRings[index]
                        if (
                            outer.area > hole.area &&
                            outer.envelopeInternal.covers(hole.envelopeInternal) &&
                            outer.covers(hole)
                        ) {
                            outer
                        } else {
                            null
                        }
                    }
                if (match == null) {
                    // A counter-clockwise ring that no shell contains is kept as a separate shell.
                    outers.add(hole)
                } else {
                    holes.getOrPut(match) { ArrayList() }.add(hole.exteriorRing)
                }
            }
            // Coordinates are projected only after holes are matched, so the covers tests above
            // run on the raw .prj coordinates.
            val finalPolygons = outers.map { outer ->
                val holeRings = holes[outer].orEmpty()
                    .map { ring -> transformRing(geoFactory, pointFactory, ring) }
                    .toTypedArray()
                val shell = transformRing(geoFactory, pointFactory, outer.exteriorRing)
                geoFactory.createPolygon(shell, holeRings)
            }
            val geometry = when {
                finalPolygons.size == 1 -> finalPolygons.single()
                else -> geoFactory.createMultiPolygon(finalPolygons.toTypedArray())
            }
            // A geometry that cannot be written as GeoJSON gives no record for this shape.
            val polygonJson = geometry.toGeoJson() ?: return emptyList()
            return listOf(
                newSpatialRecord(
                    type = GeoDataType.POLYGON,
                    name = name,
                    geometryJson = polygonJson,
                    desc = iconBuiltIn,
                    imageName = iconUri,
                    extraJson = extJson,
                    task = desc,
                    time = createDate,
                    tplId = tplId,
                ),
            )
        }
    }
}

/**
 * GeoJSON Point with x as the first coordinate and y as the second.
 */
fun toPointJson(point: ESRIPoint): String {
    return JSONObject()
        .put("type", "Point")
        .put("coordinates", JSONArray().put(point.x).put(point.y))
        .toString()
}

/**
 * GeoJSON LineString. Null for fewer than two points, so callers skip degenerate paths.
 */
fun toLineStringJson(points: List<ESRIPoint>): String? {
    if (points.size < 2) return null
    val coords = JSONArray()
    points.forEach { coords.put(JSONArray().put(it.x).put(it.y)) }
    return JSONObject()
        .put("type", "LineString")
        .put("coordinates", coords)
        .toString()
}

/**
 * Zero-based index, one-based suffix: "Road" with index 0 gives "Road_1". A blank name stays blank
 * rather than becoming "_1".
 */
fun mkName(index: Int, name: String): String {
    return if (name.isBlank()) "" else "${name}_${index + 1}"
}
