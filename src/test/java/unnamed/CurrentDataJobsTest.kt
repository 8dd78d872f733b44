package unnamed

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.isFeatureMapVisible
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/** The data screen's jobs through its model: import each format, export, folders and features. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrentDataJobsTest {
    private val ctx = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: AppDatabase
    private lateinit var vm: CurrentDataViewModel

    @Before
    fun setUp() = runBlocking {
        AuthTokenManager.clearSession()
        SyncChangeHelper.init(ctx)
        db = AppDatabase.getDatabase(ctx)
        db.geoFeatureDao().deleteAll()
        db.geoDataDao().deleteAllGeoData()
        vm = CurrentDataViewModel(
            GeoDataRepository(db.geoDataDao()), GeoFeatureRepository(db.geoFeatureDao()), TemplateRepository(db.markTemplateDao()),
            ChatConnection(ctx), db.syncEntityMetaDao(), db.friendDao(), ctx,
        )
    }

    private fun file(name: String, bytes: ByteArray): Uri = Uri.fromFile(File(ctx.cacheDir, name).apply { writeBytes(bytes) })

    private fun import(uri: Uri, folderId: Long?): Result<GeoImportResult> = runBlocking {
        var result: Result<GeoImportResult>? = null
        @Suppress("UNCHECKED_CAST")
        vm.importFile(folderId, ImportPositionOptions(null, false), ctx, ctx.contentResolver, uri) { result = it as Result<GeoImportResult> }
        result!!
    }

    private fun features() = runBlocking { GeoDataType.values().flatMap { db.geoFeatureDao().getByType(it) } }
    private fun folders() = runBlocking { db.geoDataDao().getAllGeoDataList() }

    private val csv = "type,name,refLon,refLat,geometryJson,attachment1_file\nPOINT,井1,116.1,39.9,,a.jpg\nPOINT,井2,116.2,40.1,,\n"

    @Test
    fun csvImportIntoNoFolderMakesAFolderNamedAfterTheFile() {
        val result = import(file("测量点.csv", csv.toByteArray()), null).getOrThrow()
        assertEquals(2, result.featureCount)
        val folder = folders().single()
        assertEquals("测量点", folder.name)
        assertEquals(result.rootFolderId, folder.id)
        assertEquals(2, folder.count)
        assertEquals(setOf(folder.id), features().map { it.geoDataId }.toSet())
        assertEquals(39.9, result.bounds!!.minLat, 1e-9)
        assertEquals(116.2, result.bounds!!.maxLon, 1e-9)
        // a second import of the same name gets its own folder
        import(file("测量点.csv", csv.toByteArray()), null).getOrThrow()
        assertEquals(setOf("测量点", "测量点 (2)"), folders().map { it.name }.toSet())
    }

    @Test
    fun kmlImportKeepsItsFolders() {
        val kml = """<?xml version="1.0" encoding="UTF-8"?>
<kml xmlns="http://www.opengis.net/kml/2.2"><Document><name>d</name>
<Folder><name>渠道</name>
<Placemark><name>闸</name><Point><coordinates>116.1,39.9,0</coordinates></Point></Placemark>
<Placemark><name>干渠</name><LineString><coordinates>116.0,39.0 116.2,39.2</coordinates></LineString></Placemark>
</Folder></Document></kml>"""
        val result = import(file("线路.kml", kml.toByteArray()), null).getOrThrow()
        assertEquals(2, result.featureCount)
        val byName = folders().associateBy { it.name }
        assertEquals(byName.getValue("线路").id, byName.getValue("渠道").parentId)
        assertEquals(setOf(byName.getValue("渠道").id), features().map { it.geoDataId }.toSet())
        assertEquals(listOf(GeoDataType.LINE, GeoDataType.POINT), features().sortedBy { it.name }.map { it.type })
    }

    @Test
    fun appZipImportRewritesMediaToTheCopiedFiles() {
        val zip = java.io.ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { z ->
                z.putNextEntry(ZipEntry("geofeatures.csv")); z.write(csv.toByteArray()); z.closeEntry()
                z.putNextEntry(ZipEntry("images/a.jpg")); z.write(byteArrayOf(1, 2, 3)); z.closeEntry()
            }
        }.toByteArray()
        val target = runBlocking { vm.createFolder("目标", null) }
        assertEquals(2, import(file("data.zip", zip), target).getOrThrow().featureCount)
        val attachments = org.json.JSONArray(features().first { it.name == "井1" }.attachmentsJson)
        val copied = File(Uri.parse(attachments.getString(0)).path!!)
        assertTrue(copied.exists())
        assertEquals(3L, copied.length())
    }

    @Test
    fun xlsxExportThenImport() = runBlocking {
        val folder = vm.createFolder("源", null)
        db.geoFeatureDao().insert(GeoFeature(geoDataId = folder, name = "线1", type = GeoDataType.LINE, geometryJson = "{\"type\":\"LineString\",\"coordinates\":[[1,2],[3,4]]}"))
        db.geoFeatureDao().insert(GeoFeature(geoDataId = folder, name = "点1", type = GeoDataType.POINT, geometryJson = "{\"type\":\"Point\",\"coordinates\":[1,2]}"))
        val out = file("export.xlsx", ByteArray(0))
        assertTrue(vm.startExport(out, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"))
        assertFalse(vm.startExport(out, "application/zip")) // one export at a time
        val loaded = LoadGeoDataTask(vm, GeoDataType.LINE, null, ctx, ctx.contentResolver, out, 0).invoke(this)
        CurrentDataViewModel.applyLoadResult(vm, ctx.contentResolver, out, Result.success(loaded))
        assertEquals(1, vm.exportState.value.result!!.recordCount)
        vm.dismissExportResult()
        assertEquals(null, vm.exportState.value.result)
        val imported = import(out, folder).getOrThrow()
        assertEquals(1, imported.featureCount)
        assertEquals(listOf("线1", "线1"), features().filter { it.type == GeoDataType.LINE }.map { it.name })
    }

    @Test
    fun shapefileZipExportThenImport() = runBlocking {
        val folder = vm.createFolder("源", null)
        db.geoFeatureDao().insert(GeoFeature(geoDataId = folder, name = "地块", type = GeoDataType.POLYGON, geometryJson = "{\"type\":\"Polygon\",\"coordinates\":[[[116,39],[116,39.1],[116.1,39.1],[116,39]]]}"))
        db.geoFeatureDao().insert(GeoFeature(geoDataId = folder, name = "井", type = GeoDataType.POINT, geometryJson = "{\"type\":\"Point\",\"coordinates\":[116,39]}"))
        val out = file("export.zip", ByteArray(0))
        vm.startExport(out, "application/zip")
        assertEquals(2, vm.exportWorldData(null, null, ctx.contentResolver, out).recordCount)
        val names = ZipInputStream(File(out.path!!).inputStream()).use { z -> generateSequence { z.nextEntry?.name }.toList() }
        assertTrue(names.containsAll(listOf("points.shp", "points.dbf", "polygons.shp", "polygons.prj")))
        val imported = import(out, folder).getOrThrow()
        assertEquals(2, imported.featureCount)
        val polygon = features().filter { it.type == GeoDataType.POLYGON }.map { it.name }
        assertEquals(listOf("地块", "地块"), polygon)
    }

    @Test
    fun kmzAndOvkmzExportASubtreeByTypeThenImportWithAttachments() = runBlocking {
        val top = vm.createFolder("顶层", null)
        val sub = vm.createFolder("子", top)
        vm.createFolder("别处", null).let { db.geoFeatureDao().insert(GeoFeature(geoDataId = it, name = "外", type = GeoDataType.POINT, geometryJson = "{\"type\":\"Point\",\"coordinates\":[1,2]}")) }
        val photo = File(ctx.cacheDir, "p.jpg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        db.geoFeatureDao().insert(GeoFeature(geoDataId = sub, name = "闸", type = GeoDataType.POINT, geometryJson = "{\"type\":\"Point\",\"coordinates\":[116.1,39.9]}", attachmentsJson = org.json.JSONArray(listOf(Uri.fromFile(photo).toString())).toString()))
        db.geoFeatureDao().insert(GeoFeature(geoDataId = sub, name = "渠", type = GeoDataType.LINE, geometryJson = "{\"type\":\"LineString\",\"coordinates\":[[116,39],[116.2,39.2]]}"))
        for ((variant, ext) in listOf(0 to "kmz", 1 to "ovkmz")) {
            val out = file("e.$ext", ByteArray(0))
            val result = vm.exportData(GeoDataType.POINT, top, ctx.contentResolver, out, variant) // only the subtree's points
            assertEquals(listOf(1, 1), listOf(result.recordCount, result.attachmentCount))
            val target = vm.createFolder("回导$ext", null)
            assertEquals(1, import(out, target).getOrThrow().featureCount)
            val back = features().filter { it.geoDataId !in setOf(top, sub) && it.name == "闸" }.last()
            val copied = File(Uri.parse(org.json.JSONArray(back.attachmentsJson).getString(0)).path!!)
            assertEquals(3L, copied.length())
        }
    }

    @Test
    fun unreadableAndEmptyFilesFailWithAMessage() {
        val missing = import(Uri.fromFile(File(ctx.cacheDir, "nope.kml")), null)
        assertTrue(missing.isFailure)
        val garbage = import(file("x.bin", byteArrayOf(0, 1, 2, 3)), null)
        assertEquals("不支持的文件格式", garbage.exceptionOrNull()!!.message)
        assertTrue(folders().isEmpty())
    }

    @Test
    fun folderNamesMustBeGivenAndUniqueAmongSiblings() = runBlocking {
        assertEquals("请输入文件夹名称", runCatching { vm.createFolder("  ", null) }.exceptionOrNull()!!.message)
        val a = vm.createFolder("A", null)
        assertTrue(runCatching { vm.createFolder("A", null) }.isFailure)
        val b = vm.createFolder("A", a) // same name under another parent is fine
        vm.renameFolder(b, "B")
        assertEquals("B", db.geoDataDao().getGeoDataById(b)!!.name)
    }

    @Test
    fun moveIntoOwnSubtreeIsRefusedAndDeleteTakesTheSubtree() = runBlocking {
        val a = vm.createFolder("A", null)
        val b = vm.createFolder("B", a)
        val c = vm.createFolder("C", null)
        assertEquals("不能移动到自身或其子文件夹下", runCatching { vm.moveFolder(a, b) }.exceptionOrNull()!!.message)
        vm.moveFolder(b, c)
        assertEquals(c, db.geoDataDao().getGeoDataById(b)!!.parentId)
        vm.moveFolder(b, null)
        assertEquals(null, db.geoDataDao().getGeoDataById(b)!!.parentId)
        vm.moveFolder(b, a)
        db.geoFeatureDao().insert(GeoFeature(geoDataId = b, name = "f", type = GeoDataType.POINT, geometryJson = "{}"))
        vm.deleteFolder(a)
        assertEquals(listOf("C"), folders().map { it.name })
        assertTrue(features().isEmpty())
    }

    @Test
    fun projectBaseFoldersAndTheirFeaturesStay() = runBlocking {
        val base = db.geoDataDao().insertGeoData(GeoData(name = "底图", type = GeoDataType.LINE, parentId = null, projectBaseLayer = true))
        val f = db.geoFeatureDao().insert(GeoFeature(geoDataId = base, name = "干渠", type = GeoDataType.LINE, geometryJson = "{}"))
        val other = vm.createFolder("其他", null)
        runCatching { vm.deleteFeatures(listOf(f)) }
        runCatching { vm.deleteFolder(base) }
        runCatching { vm.moveFolder(base, other) }
        assertEquals(null, db.geoDataDao().getGeoDataById(base)!!.parentId)
        assertNotNull(db.geoFeatureDao().getById(f))
    }

    @Test
    fun featuresMoveRenameHideAndDelete() = runBlocking {
        val a = vm.createFolder("A", null)
        val b = vm.createFolder("B", null)
        val ids = (1..3).map { db.geoFeatureDao().insert(GeoFeature(geoDataId = a, name = "f$it", type = GeoDataType.POINT, geometryJson = "{}")) }
        db.geoDataDao().incrementGeoDataCount(a, 3)
        assertEquals(2, vm.moveFeatures(b, ids.take(2)))
        assertEquals(listOf(1, 2), listOf(db.geoDataDao().getGeoDataById(a)!!.count, db.geoDataDao().getGeoDataById(b)!!.count))
        vm.renameFeature(ids[0], "新名")
        assertEquals("新名", db.geoFeatureDao().getById(ids[0])!!.name)
        vm.setFeaturesVisible(listOf(ids[1]), false)
        assertFalse(isFeatureMapVisible(db.geoFeatureDao().getById(ids[1])!!.extraJson))
        assertEquals(2, vm.deleteFeatures(listOf(ids[0], ids[1], ids[1])))
        assertEquals(0, db.geoDataDao().getGeoDataById(b)!!.count)
        assertEquals(listOf(ids[2]), features().map { it.id })
    }

    @Test
    fun shareAFolderWithAContactOnceItIsSynced() = runBlocking {
        StandInBackend.baseUrl
        AuthRepository(db.userDao(), com.caldatia.ls_map_android.data.remote.RetrofitClient.apiService, ctx).login("surveyor", "survey123").getOrThrow()
        val contacts = vm.searchContacts("").getOrThrow()
        assertTrue(contacts.isNotEmpty())
        val folder = vm.createFolder("共享", null)
        val peer = contacts.first()
        // the server only shares what it has received
        assertTrue(vm.shareWithContact(peer, folder, null).isFailure)
        SyncManager.getInstance(ctx).syncNow().getOrThrow()
        vm.shareWithContact(peer, folder, null).getOrThrow()
        assertTrue(vm.shareWithContact(peer, null, null).isFailure) // nothing chosen
    }

    @Test
    fun theTreeShowsFoldersWithCountsAndSearchExpandsMatches() = runBlocking {
        val a = vm.createFolder("A", null)
        val b = vm.createFolder("B", a)
        db.geoFeatureDao().insert(GeoFeature(geoDataId = b, name = "水井", type = GeoDataType.POINT, geometryJson = "{}"))
        val until = System.currentTimeMillis() + 10000
        while ((vm.uiState.value.points.isEmpty() || vm.uiState.value.geoData.size < 2) && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val state = vm.uiState.value
        val collapsed = com.caldatia.ls_map_android.ui.geodata.buildSections(state, emptySet(), "")
        assertEquals(1, collapsed.size)
        val found = com.caldatia.ls_map_android.ui.geodata.buildSections(state, emptySet(), "井")
        assertEquals(3, found.size) // A, B and the feature
        assertNotNull(found.filterIsInstance<com.caldatia.ls_map_android.ui.geodata.FeatureItem>().single())
    }
}
