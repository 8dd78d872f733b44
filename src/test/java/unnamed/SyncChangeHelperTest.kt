/*
 * Checks which local writes reach the sync queue and what each entry carries: entity type, sync
 * uuid, revision, deleted flag and a JSON copy of the data. The repositories take a flag as their
 * last argument, and only writes made with true add feature entries. The tests read the queue with
 * getAllPending and parse dataJson with SyncManager's Gson into plain maps. Before each test the
 * session is cleared, SyncChangeHelper is set up and the queue is emptied, because the database
 * singleton keeps rows from earlier tests.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncChangeHelperTest {
    private val ctx = ApplicationProvider.getApplicationContext<Application>()
    /**
     * getDatabase gives the app's shared database, so queue rows outlive a test unless they are
     * deleted.
     */
    private val db = AppDatabase.getDatabase(ctx)

    @Before
    fun emptyQueueWithoutASession() {
        AuthTokenManager.clearSession()
        SyncChangeHelper.init(ctx)
        // With the queue emptied, getAllPending returns only the entries this test makes.
        runBlocking { db.syncQueueDao().deleteAll() }
    }

    @Test
    fun createUpdateDeleteAreQueuedWithUuidRevisionAndDeletedFlag() = runBlocking {
        // The folder is saved with false, yet the queue below still starts with a folder entry,
        // and the feature's data refers to that entry's uuid.
        val folderId = GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = "线路", type = GeoDataType.LINE), false)
        val features = GeoFeatureRepository(db.geoFeatureDao())
        val feature = GeoFeature(geoDataId = folderId, name = "a", type = GeoDataType.LINE, geometryJson = "[[1,2],[3,4]]", templateId = "tpl-1")
        val id = features.insertFeature(feature, true)
        features.updateFeature(feature.copy(id = id, name = "b"), true)
        features.deleteById(id, true)
        // This write is made with false and adds no entry, which is why exactly three feature
        // entries follow the folder.
        features.insertFeature(feature.copy(name = "not recorded"), false)

        val queue = db.syncQueueDao().getAllPending()
        assertEquals(listOf("folder", "feature", "feature", "feature"), queue.map { it.entityType })
        // Gson reads the data into an untyped Map, so strings come back as String and booleans as
        // Boolean.
        val folderData = SyncManager.getInstance(ctx).gson.fromJson(queue[0].dataJson, Map::class.java)
        assertEquals("LINE", folderData["folder_type"])
        // drop(1) leaves the three feature entries in the order they were written: create, update,
        // delete.
        val (created, updated, deleted) = queue.drop(1)
        assertEquals(listOf(created.uuid, created.uuid), listOf(updated.uuid, deleted.uuid))
        // All three entries have revision 1, even though the feature was created, updated and then
        // deleted.
        assertEquals(listOf(1, 1, 1), listOf(created.revision, updated.revision, deleted.revision))
        assertEquals(listOf(false, false, true), listOf(created.deleted, updated.deleted, deleted.deleted))
        // the feature's folder is named by the folder's sync uuid
        val featureData = SyncManager.getInstance(ctx).gson.fromJson(updated.dataJson, Map::class.java)
        assertEquals(queue[0].uuid, featureData["folder_uuid"])
        assertEquals("b", featureData["name"])
        assertEquals("tpl-1", featureData["template_uuid"])
        // hiding the folder queues it with visible = false
        GeoDataRepository(db.geoDataDao()).updateGeoDataVisibility(db.geoDataDao().getGeoDataById(folderId)!!.copy(visible = false), true)
        val hidden = db.syncQueueDao().getAllPending().last { it.entityType == "folder" }
        assertEquals(false, SyncManager.getInstance(ctx).gson.fromJson(hidden.dataJson, Map::class.java)["visible"])
    }

    @Test
    fun featuresOfAProjectBaseFolderAreNotQueued() = runBlocking {
        val baseId = db.geoDataDao().insertGeoData(GeoData(name = "底图-同步", type = GeoDataType.LINE))
        val sql = db.openHelper.writableDatabase
        // The raw insert marks the folder as a project base folder, with values bound through the
        // arguments array.
        sql.execSQL("INSERT INTO project_base_folders(folderId,owner,projectId,version) VALUES(?,?,?,?)", arrayOf<Any>(baseId, "surveyor", 9061L, "h6"))
        GeoFeatureRepository(db.geoFeatureDao()).insertFeature(GeoFeature(geoDataId = baseId, name = "干渠", type = GeoDataType.LINE, geometryJson = "[[1,2],[3,4]]"), true)
        val queued = db.syncQueueDao().getAllPending().map { it.entityType }
        // The queue is read before this delete and asserted after it, so the marker row is removed
        // even when the assertion fails.
        sql.execSQL("DELETE FROM project_base_folders WHERE folderId = ?", arrayOf<Any>(baseId)) // other tests count the base folders
        // Only feature entries are checked, since this test puts no rule on folder entries.
        assertEquals(emptyList<String>(), queued.filter { it == "feature" })
    }
}
