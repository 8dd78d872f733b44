package unnamed

import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import org.dhatim.fastexcel.Workbook
import org.dhatim.fastexcel.reader.ReadableWorkbook
import org.json.JSONArray
import org.json.JSONObject
import java.io.InputStream
import java.io.OutputStream

/**
 * The xlsx form of the CSV columns (CsvGeoParser.KNOWN_KEYS): one sheet, a header row, one feature
 * per row. Reading turns the first sheet back into CSV text, so both formats share one parser.
 */
object XlsxGeoSheet {
    val COLUMNS = listOf(
        "type", "name", "refLon", "refLat", "geometryJson", "description", "taskName",
        "createdAt", "templateId", "extraJson", "iconBuiltIn", "iconUri", "attachmentsJson",
    )

    /** Writes the features and returns how many rows were written. */
    fun write(out: OutputStream, features: List<GeoFeature>, onProgress: (String, Float?) -> Unit): Int {
        val workbook = Workbook(out, "LS Map", "1.0")
        val sheet = workbook.newWorksheet("要素")
        // Template fields and attachments also get the columns CsvGeoParser reads back: one per
        // field, headed "name[fieldId]" as FieldHeaderParser splits it (names that are known keys
        // left out), and attachment1_file, attachment2_file ...
        val fields = features.map { parseFieldsJson(it.extraJson) }
        fun ExtraField.header() = name.trim() + fieldId.trim().let { if (it.isEmpty()) "" else "[$it]" }
        val fieldNames = fields.flatten().map { it.header() }.filter { it !in CsvGeoParser.KNOWN_KEYS }.distinct()
        val attachments = features.map { feature ->
            runCatching { JSONArray(feature.attachmentsJson) }.getOrNull()?.let { json -> List(json.length()) { json.optString(it) } }.orEmpty()
        }
        val header = COLUMNS + fieldNames + List(attachments.maxOfOrNull { it.size } ?: 0) { "attachment${it + 1}_file" }
        header.forEachIndexed { column, key -> sheet.value(0, column, key) }
        features.forEachIndexed { index, feature ->
            onProgress("写入要素（${index + 1}/${features.size}）", index.toFloat() / features.size.coerceAtLeast(1))
            // Points also get refLon/refLat so the sheet is readable by people as well.
            val point = if (feature.type == GeoDataType.POINT) {
                runCatching { JSONObject(feature.geometryJson).getJSONArray("coordinates") }.getOrNull()?.takeIf { it.length() >= 2 }
            } else {
                null
            }
            val values = listOf(
                feature.type.name, feature.name, point?.optDouble(0)?.toString().orEmpty(), point?.optDouble(1)?.toString().orEmpty(),
                feature.geometryJson, feature.description, feature.taskName, feature.createdAt.toString(),
                feature.templateId.orEmpty(), feature.extraJson, feature.iconBuiltIn.orEmpty(), feature.iconUri.orEmpty(),
                feature.attachmentsJson,
            ) + fieldNames.map { name -> fields[index].firstOrNull { it.header() == name }?.value.orEmpty() } + attachments[index]
            values.forEachIndexed { column, value -> if (value.isNotEmpty()) sheet.value(index + 1, column, value) }
        }
        onProgress("生成 Excel 文件", null)
        workbook.finish()
        return features.size
    }

    /** The first sheet as CSV text (header row first), quoted the way CsvGeoParser reads it. */
    fun readAsCsv(input: InputStream): String {
        val rows = ReadableWorkbook(input).use { workbook ->
            workbook.firstSheet.read().map { row ->
                List(row.cellCount) { column -> row.getCell(column)?.text.orEmpty() }
            }
        }
        return rows.joinToString("\n") { row ->
            row.joinToString(",") { cell ->
                if (cell.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + cell.replace("\"", "\"\"") + "\"" else cell
            }
        }
    }
}
