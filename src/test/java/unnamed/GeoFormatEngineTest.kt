/*
 * Tests for the data screen's format engines on inputs built in memory or in the Robolectric cache
 * dir: CsvGeoParser on CSV text, KmlConverter's ovkmz export, a shapefile zip written and imported
 * again, and an xlsx sheet written and read back. The xlsx case converts the sheet to CSV with
 * readAsCsv and then parses it with CsvGeoParser. That makes the CSV column layout the shape both
 * import paths share. Geometries are compared through coords as compact JSON text of the GeoJSON
 * coordinates array.
 */
package unnamed

import android.app.Application
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** The CSV and xlsx import/export engines of the data screen, on files the tests make. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeoFormatEngineTest {

    /**
     * The !! makes a draft without geometryJson fail the test at once instead of comparing null.
     */
    private fun coords(draft: Draft) = JSONObject(draft.geometryJson!!).getJSONArray("coordinates").toString()

    @Test
    fun csvImportReadsPointsLinesAndExtraColumns() {
        // 备注 is not one of the named columns and is expected to come back as an extra field.
        // Quoted coords hold "lon lat" pairs separated by semicolons.
        val csv = "type,name,refLon,refLat,coords,geometryJson,taskName,createdAt,备注\n" +
            "POINT,井1,116.1,39.9,,,任务A,1700000000,老井\n" +
            "LINE,渠道,,,\"116.0 39.0;116.1 39.1\",,,,\n" +
            "LINE,无坐标,,,,,,,\n" +
            "POLYGON,地块,,,\"116 39;116.1 39;116.1 39.1\",,,,\n"
        val result = CsvGeoParser.parseCsvFeatures(csv, GeoDataType.POINT, false)
        // The line without coordinates counts as a data row but yields no draft.
        assertEquals(4, result.count)
        // Four data rows give three drafts, because 无坐标 has no coordinates and is dropped.
        assertEquals(listOf("井1", "渠道", "地块"), result.drafts.map { it.name })
        val point = result.drafts[0]
        assertEquals(GeoDataType.POINT, point.type)
        assertEquals("[116.1,39.9]", coords(point))
        assertEquals(1_700_000_000_000L, point.createdAt) // seconds are read as seconds
        assertEquals("任务A", point.taskName)
        // Extra columns are stored as {"fields":[{"name":...,"value":...}]} in extraJson.
        val field = JSONObject(point.extraJson).getJSONArray("fields").getJSONObject(0)
        assertEquals("备注", field.getString("name"))
        assertEquals("老井", field.getString("value"))
        // The expected text shows 116.0 written as 116.
        assertEquals("[[116,39],[116.1,39.1]]", coords(result.drafts[1]))
        // the polygon's ring is closed back to its first point
        assertEquals("[[[116,39],[116.1,39],[116.1,39.1],[116,39]]]", coords(result.drafts[2]))
        // refLon/refLat alone, without a geometryJson column, still give the point
        assertEquals("[116.1,39.9]", coords(CsvGeoParser.parseCsvFeatures("type,name,refLon,refLat\nPOINT,井2,116.1,39.9\n", GeoDataType.POINT, false).drafts.single()))
    }

    @Test
    fun ovkmzExportKeepsTemplateFieldsBesideAnEmptyDate() {
        // DCR has a value and DCRQ is empty. The test checks that the filled field still reaches
        // the KML beside the empty one.
        val extra = "{\"fields\":[{\"fieldId\":\"DCR\",\"value\":\"张三\"},{\"fieldId\":\"DCRQ\",\"value\":\"\"}]}"
        val feature = GeoFeature(id = 1, geoDataId = 1, name = "水厂", type = GeoDataType.POINT, geometryJson = "{\"type\":\"Point\",\"coordinates\":[116.5,39.5]}",
            templateId = "builtin_template_02", extraJson = extra)
        val ctx = org.robolectric.RuntimeEnvironment.getApplication()
        // The export writes through the content resolver to a file Uri, so the empty file is
        // created first.
        val out = java.io.File(ctx.cacheDir, "t.ovkmz").apply { createNewFile() }
        KmlConverter.exportKmz(ctx.contentResolver, android.net.Uri.fromFile(out), listOf(feature), "ovatta", true,
            listOf(com.caldatia.ls_map_android.data.model.GeoData(id = 1, name = "F", type = GeoDataType.POINT)), null, LinkedHashMap(), ComposableFunction2 { _, _ -> Unit })
        // The ovkmz is a zip. Its doc.kml entry is read as UTF-8 so the Chinese text can be
        // matched.
        val kml = java.util.zip.ZipFile(out).use { zip -> zip.getInputStream(zip.getEntry("doc.kml")).readBytes().toString(Charsets.UTF_8) }
        assertTrue(kml, kml.substringAfter("<description>").substringBefore("</description>").contains("张三")) // the payload other apps read
    }

    @Test
    fun shapefileExportThenImportKeepsTemplateFieldNamesAndTypes() {
        // Two template fields of different types, TEXT and NUMBER, with Chinese display names. All
        // four of id, name, type and value must survive the round trip.
        val extra = "{\"fields\":[{\"fieldId\":\"QDMC\",\"name\":\"渠道名称\",\"type\":\"TEXT\",\"value\":\"东干渠\"},{\"fieldId\":\"QDTK\",\"name\":\"渠道顶宽(米)\",\"type\":\"NUMBER\",\"value\":\"1.5\"}]}"
        val feature = GeoFeature(id = 1, geoDataId = 1, name = "水厂", type = GeoDataType.POINT, geometryJson = "{\"type\":\"Point\",\"coordinates\":[116.5,39.5]}",
            templateId = "builtin_template_02", extraJson = extra)
        val ctx = org.robolectric.RuntimeEnvironment.getApplication()
        val out = java.io.File(ctx.cacheDir, "t.zip")
        // use closes the ZipOutputStream, which writes the zip's central directory before the
        // import opens the file.
        java.util.zip.ZipOutputStream(out.outputStream()).use { writeShapefileZip(it, "points", listOf(feature), org.arakhne.afc.io.shape.ShapeElementType.POINT) { _, _ -> } }
        // single() fails unless exactly one feature is imported back.
        val fields = JSONObject(importShapefilesFromUri(ctx.contentResolver, android.net.Uri.fromFile(out)).single().extraJson).getJSONArray("fields")
        assertEquals(listOf("QDMC 渠道名称 TEXT 东干渠", "QDTK 渠道顶宽(米) NUMBER 1.5"),
            List(fields.length()) { fields.getJSONObject(it).run { "${getString("fieldId")} ${getString("name")} ${getString("type")} ${getString("value")}" } })
    }

    @Test
    fun xlsxExportThenImportKeepsEveryFeature() {
        // The second name holds a comma and quotes, which the CSV produced from the sheet must
        // quote and escape for the name to come back whole.
        val features = listOf(
            GeoFeature(id = 1, geoDataId = 1, name = "井1", type = GeoDataType.POINT, geometryJson = "{\"type\":\"Point\",\"coordinates\":[116.5,39.5]}", taskName = "任务A", createdAt = 1_700_000_000_123L),
            GeoFeature(id = 2, geoDataId = 1, name = "地块, \"东\"", type = GeoDataType.POLYGON,
                geometryJson = "{\"type\":\"Polygon\",\"coordinates\":[[[116,39],[116.1,39],[116.1,39.1],[116,39]]]}", templateId = "tpl-1"),
        )
        val out = ByteArrayOutputStream()
        // write returns the number of features written, here 2.
        assertEquals(2, XlsxGeoSheet.write(out, features) { _, _ -> })

        val csv = XlsxGeoSheet.readAsCsv(ByteArrayInputStream(out.toByteArray()))
        // The CSV's header is XlsxGeoSheet.COLUMNS joined by commas, so CsvGeoParser finds its
        // columns by name.
        assertTrue(csv.startsWith(XlsxGeoSheet.COLUMNS.joinToString(",")))
        val drafts = CsvGeoParser.parseCsvFeatures(csv, GeoDataType.POINT, false).drafts
        assertEquals(listOf("井1", "地块, \"东\""), drafts.map { it.name })
        assertEquals(listOf(GeoDataType.POINT, GeoDataType.POLYGON), drafts.map { it.type })
        assertEquals("[116.5,39.5]", coords(drafts[0]))
        // Unlike the seconds value 1_700_000_000 in the CSV test, which becomes 1_700_000_000_000,
        // a millisecond value such as 1_700_000_000_123 comes back unchanged.
        assertEquals(1_700_000_000_123L, drafts[0].createdAt)
        assertEquals("任务A", drafts[0].taskName)
        // The template id travels through the sheet, even though the polygon has no extraJson.
        assertEquals("tpl-1", drafts[1].templateId)
        assertEquals("[[[116,39],[116.1,39],[116.1,39.1],[116,39]]]", coords(drafts[1]))
    }
}
