package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncChangeHelperTest {
    @Test
    fun createUpdateDeleteAreQueuedWithUuidRevisionAndDeletedFlag() = runBlocking {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        AuthTokenManager.clearSession()
        SyncChangeHelper.init(ctx)
        val db = AppDatabase.getDatabase(ctx)
        db.syncQueueDao().deleteAll()
        val folderId = GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = "线路", type = GeoDataType.LINE), false)
        val features = GeoFeatureRepository(db.geoFeatureDao())
        val feature = GeoFeature(geoDataId = folderId, name = "a", type = GeoDataType.LINE, geometryJson = "[[1,2],[3,4]]")
        val id = features.insertFeature(feature, true)
        features.updateFeature(feature.copy(id = id, name = "b"), true)
        features.deleteById(id, true)
        features.insertFeature(feature.copy(name = "not recorded"), false)

        val queue = db.syncQueueDao().getAllPending()
        assertEquals(listOf("folder", "feature", "feature", "feature"), queue.map { it.entityType })
        val folderData = SyncManager.getInstance(ctx).gson.fromJson(queue[0].dataJson, Map::class.java)
        assertEquals("LINE", folderData["folder_type"])
        val (created, updated, deleted) = queue.drop(1)
        assertEquals(listOf(created.uuid, created.uuid), listOf(updated.uuid, deleted.uuid))
        assertEquals(listOf(1, 1, 1), listOf(created.revision, updated.revision, deleted.revision))
        assertEquals(listOf(false, false, true), listOf(created.deleted, updated.deleted, deleted.deleted))
        // the feature's folder is named by the folder's sync uuid
        val featureData = SyncManager.getInstance(ctx).gson.fromJson(updated.dataJson, Map::class.java)
        assertEquals(queue[0].uuid, featureData["folder_uuid"])
        assertEquals("b", featureData["name"])
    }
}
