/*
 * Robolectric tests that call CurrentDataViewModel directly against the app database, with no UI.
 * setUp clears the session, wipes features and then folders, and builds a new view model, so every
 * test starts empty and signed out. import() runs a file import to completion and returns the
 * Result passed to its callback. Failures are checked by their exact message text, and only the
 * last test signs in and talks to the backend.
 */
package unnamed

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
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
import org.robolectric.annotation.Config
import java.io.File

/** The data screen's rules below the screen (its jobs run from the start in CurrentDataRouteTest): names, cycles, base folders, bad files, one export at a time, shares of unsynced folders and features. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrentDataJobsTest {
    private val ctx = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: AppDatabase
    private lateinit var vm: CurrentDataViewModel

    @Before
    fun setUp() = runBlocking {
        // Clears any session a previous test left, so only the sharing test is signed in.
        AuthTokenManager.clearSession()
        SyncChangeHelper.init(ctx)
        db = AppDatabase.getDatabase(ctx)
        // Features are removed before their folders.
        db.geoFeatureDao().deleteAll()
        db.geoDataDao().deleteAllGeoData()
        vm = CurrentDataViewModel(
            GeoDataRepository(db.geoDataDao()), GeoFeatureRepository(db.geoFeatureDao()), TemplateRepository(db.markTemplateDao()),
            ChatConnection(ctx), db.syncEntityMetaDao(), db.friendDao(), ctx,
        )
    }

    /**
     * Writes the bytes into the cache directory and returns a file Uri. The same name overwrites
     * the earlier file, which is how the three imports below reuse one file.
     */
    private fun file(name: String, bytes: ByteArray): Uri = Uri.fromFile(File(ctx.cacheDir, name).apply { writeBytes(bytes) })

    /**
     * importFile reports through a callback, which sets result. The !! assumes the callback has
     * run by the time runBlocking returns.
     */
    private fun import(uri: Uri, folderId: Long?): Result<GeoImportResult> = runBlocking {
        var result: Result<GeoImportResult>? = null
        @Suppress("UNCHECKED_CAST")
        vm.importFile(folderId, ImportPositionOptions(null, false), ctx, ctx.contentResolver, uri) { result = it as Result<GeoImportResult> }
        result!!
    }

    private fun folders() = runBlocking { db.geoDataDao().getAllGeoDataList() }

    /**
     * A single point whose geometryJson is empty, so its position comes from refLon and refLat.
     */
    private val csv = "type,name,refLon,refLat,geometryJson\nPOINT,井1,116.1,39.9,\n"

    @Test
    fun folderNamesAreUniqueAmongSiblingsAndImportsGetTheirOwnFolder() = runBlocking {
        val a = vm.createFolder("A", null)
        // A second "A" at the root fails, and runCatching turns that into a failed Result.
        assertTrue(runCatching { vm.createFolder("A", null) }.isFailure)
        val b = vm.createFolder("A", a) // same name under another parent is fine
        vm.createFolder("C", a)
        assertEquals("同一层级已存在同名文件夹", runCatching { FocusMeteringTask(vm, b, "C ", 2).invoke(null) }.exceptionOrNull()!!.message)
        val topC = vm.createFolder("C", null)
        assertEquals("同一层级已存在同名文件夹", runCatching { vm.moveGeoData(topC, a) }.exceptionOrNull()?.message) // nor a move into a parent with a C
        import(file("测量点.csv", csv.toByteArray()), null).getOrThrow()
        import(file("测量点.csv", csv.toByteArray()), null).getOrThrow()
        import(file("测量点.csv", csv.toByteArray()), null).getOrThrow()
        // Each import of the same file gets its own folder. The first takes the bare file name,
        // and the later ones get " (2)" and then " (3)".
        assertTrue(folders().map { it.name }.containsAll(listOf("测量点", "测量点 (2)", "测量点 (3)")))
    }

    @Test
    fun moveIntoOwnSubtreeIsRefused() = runBlocking {
        val a = vm.createFolder("A", null)
        val b = vm.createFolder("B", a)
        // b is a's child, so moving a under b would create a cycle and is refused.
        assertEquals("不能移动到自身或其子文件夹下", runCatching { vm.moveGeoData(a, b) }.exceptionOrNull()!!.message)
        val c = vm.createFolder("C", b)
        assertEquals("不能移动到自身或其子文件夹下", runCatching { vm.moveGeoData(a, c) }.exceptionOrNull()?.message) // nor deeper down
        // After both refusals, a is still a root folder.
        assertEquals(null, db.geoDataDao().getGeoDataById(a)!!.parentId)
    }

    @Test
    fun projectBaseFoldersAndTheirFeaturesStay() = runBlocking {
        // The base folder is inserted through the DAO with projectBaseLayer set.
        val base = db.geoDataDao().insertGeoData(GeoData(name = "底图", type = GeoDataType.LINE, parentId = null, projectBaseLayer = true))
        val f = db.geoFeatureDao().insert(GeoFeature(geoDataId = base, name = "干渠", type = GeoDataType.LINE, geometryJson = "{}"))
        val other = vm.createFolder("其他", null)
        // Each attempt may throw or do nothing, and runCatching hides which. Only the outcome is
        // checked below.
        runCatching { vm.deleteFeatures(listOf(f)) }
        runCatching { DeleteFolderAction(vm, base, null).invoke(this) }
        runCatching { vm.moveGeoData(base, other) }
        assertEquals(null, db.geoDataDao().getGeoDataById(base)!!.parentId)
        assertNotNull(db.geoFeatureDao().getById(f))
    }

    @Test
    fun unreadableAndUnknownFilesFailWithAMessage() {
        // The file is never written, so reading it fails.
        assertTrue(import(Uri.fromFile(File(ctx.cacheDir, "nope.kml")), null).isFailure)
        // Bytes in no known format, with an unknown extension, fail with a message.
        val garbage = import(file("x.bin", byteArrayOf(0, 1, 2, 3)), null)
        assertEquals("不支持的文件格式", garbage.exceptionOrNull()!!.message)
        // A failed import leaves no folder behind.
        assertTrue(folders().isEmpty())
    }

    @Test
    fun oneExportRunsAtATime() {
        val out = file("export.zip", ByteArray(0))
        // startExport returns true when it starts and false while another export is running.
        assertTrue(vm.startExport(out, "application/zip"))
        assertFalse(vm.startExport(out, "application/zip"))
        vm.dismissExportResult() // a running export stays
        assertTrue(vm.exportState.value.running)
        // The export ends here with a success result of ExportResult(1, 0).
        vm.finishExport(ctx.contentResolver, out, Result.success(ExportResult(1, 0)))
        assertTrue(vm.startExport(out, "application/zip")) // a finished export lets the next one start
    }

    @Test
    fun aFolderNotYetSyncedIsSharedAndTheServerHasIt() = runBlocking {
        StandInBackend.baseUrl
        AuthRepository(db.userDao(), com.caldatia.ls_map_android.data.remote.RetrofitClient.apiService, ctx).login("surveyor", "survey123").getOrThrow()
        // An empty query still returns contacts, and the first one is used.
        val peer = vm.searchContacts("").getOrThrow().first()
        vm.shareWithContact(peer, vm.createFolder("共享", null), null).getOrThrow() // the stand-in refuses a folder it does not hold
        val feature = GeoFeatureRepository(db.geoFeatureDao()).insertFeature(
            GeoFeature(geoDataId = vm.createFolder("共享要素", null), name = "共享井", type = GeoDataType.POINT, geometryJson = "{\"type\":\"Point\",\"coordinates\":[116.5,39.5]}"), true,
        )
        vm.shareWithContact(peer, null, feature).getOrThrow() // a single feature goes too
        assertTrue(vm.shareWithContact(peer, null, null).isFailure) // nothing chosen
    }
}
