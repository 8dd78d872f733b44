package unnamed

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.MarkTemplateEntity
import com.caldatia.ls_map_android.data.model.MarkTemplateFieldEntity
import com.caldatia.ls_map_android.data.remote.MapWebSocketClient
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sync between app instances of one user through the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncManagerTest {
    private val ctx = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: AppDatabase

    @Before
    fun signIn() = runBlocking {
        StandInBackend.baseUrl
        db = AppDatabase.getDatabase(ctx)
        SyncChangeHelper.init(ctx)
        assertTrue(AuthRepository(db.userDao(), RetrofitClient.apiService, ctx).login("surveyor", "survey123").isSuccess)
    }

    /** A second app instance of the same user: own database and own sync prefs. */
    private fun secondInstance(): Pair<SyncManager, AppDatabase> {
        val other = object : ContextWrapper(ctx) {
            override fun getApplicationContext(): Context = this
            override fun getSharedPreferences(name: String, mode: Int) = ctx.getSharedPreferences("second_$name", mode)
        }
        val dbB = Room.inMemoryDatabaseBuilder(ctx, AppDatabase::class.java).build()
        return SyncManager(other, RetrofitClient.apiService, dbB, dbB.syncQueueDao(), dbB.syncEntityMetaDao()) to dbB
    }

    @Test
    fun featureCreatedEditedDeletedReachesTheOtherInstance() = runBlocking {
        val a = SyncManager.getInstance(ctx)
        val (b, dbB) = secondInstance()
        val name = "阀门-" + UUID.randomUUID()
        val folderId = GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = "管线", type = GeoDataType.LINE), false)
        val repo = GeoFeatureRepository(db.geoFeatureDao())
        val feature = GeoFeature(geoDataId = folderId, name = name, type = GeoDataType.LINE, geometryJson = "[[1,2],[3,4]]")
        val id = repo.insertFeature(feature, true)
        suspend fun pulled() = dbB.geoFeatureDao().getByType(GeoDataType.LINE).filter { it.name.startsWith(name) }

        assertTrue(a.syncNow().isSuccess)
        assertTrue(b.syncNow().isSuccess)
        assertEquals("[[1,2],[3,4]]", pulled().single().geometryJson)
        assertEquals("管线", dbB.geoDataDao().getGeoDataById(pulled().single().geoDataId)?.name)

        repo.updateFeature(feature.copy(id = id, name = "$name-改"), true)
        a.syncNow(); b.syncNow()
        assertEquals(listOf("$name-改"), pulled().map { it.name })

        repo.deleteById(id, true)
        a.syncNow(); b.syncNow()
        assertEquals(emptyList<GeoFeature>(), pulled())
        assertTrue(db.syncQueueDao().getAllPending().isEmpty())
    }

    @Test
    fun templateSavedOnOneInstanceArrivesWithItsFields() = runBlocking {
        val (b, dbB) = secondInstance()
        val id = "tpl-" + UUID.randomUUID()
        TemplateRepository(db.markTemplateDao()).saveTemplate(
            MarkTemplateEntity(id = id, name = "检查井", description = "排水", builtIn = false),
            arrayListOf(MarkTemplateFieldEntity(id = "$id-f1", templateId = id, name = "井深", type = "number")),
        )
        assertTrue(SyncManager.getInstance(ctx).syncNow().isSuccess)
        assertTrue(b.syncNow().isSuccess)
        val pulled = dbB.markTemplateDao().getTemplatesWithFieldsSnapshot().single { it.template.id == id }
        assertEquals("排水", pulled.template.description)
        assertEquals(listOf("井深"), pulled.fields.map { it.name })
    }

    @Test
    fun syncNotifyFromAnotherDevicePullsTheChange() = runBlocking {
        val connected = java.util.concurrent.CountDownLatch(1)
        val client = MapWebSocketClient(ctx, CoroutineScope(Dispatchers.IO), null, { if (it) connected.countDown() })
        client.start()
        assertTrue(connected.await(10, java.util.concurrent.TimeUnit.SECONDS))
        val uuid = UUID.randomUUID().toString()
        StandInBackend.call(
            "sync/push", StandInBackend.otherDeviceToken(),
            """{"changes":[{"entity_type":"feature","uuid":"$uuid","revision":1,"deleted":false,
               "data":{"name":"远端点","feature_type":"point","geom_geojson":"[5,6]"}}]}""",
        )
        val meta = withTimeout(10_000) {
            var found = db.syncEntityMetaDao().findByUuid("feature", uuid)
            while (found == null) { delay(100); found = db.syncEntityMetaDao().findByUuid("feature", uuid) }
            found
        }
        client.stop()
        assertEquals("远端点", db.geoFeatureDao().getById(meta.localId)?.name)
    }

    @Test
    fun pullPagesThroughEveryChangeFromTheCursor() = runBlocking {
        val token = StandInBackend.otherDeviceToken()
        val changes = (1..205).joinToString(",") {
            """{"entity_type":"task","uuid":"${UUID.randomUUID()}","revision":1,"data":{"title":"任务$it","status":"done","priority":2}}"""
        }
        StandInBackend.call("sync/push", token, """{"changes":[$changes]}""")
        val (b, dbB) = secondInstance()
        assertTrue(b.syncNow().isSuccess)
        val count = dbB.openHelper.readableDatabase.query("SELECT COUNT(*) FROM tasks WHERE title LIKE '任务%'").use { it.moveToFirst(); it.getInt(0) }
        assertTrue("pulled $count", count >= 205)
        val latest = StandInBackend.call("sync/pull", token, """{"cursor":0,"limit":500}""").getJSONObject("data").getLong("latest_sequence")
        assertEquals(latest, ctx.getSharedPreferences("second_sync_prefs", Context.MODE_PRIVATE).getLong("sync_cursor", -1))
    }

    @Test
    fun signOutClearsQueueAndSession() = runBlocking {
        GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = "未推送", type = GeoDataType.POINT), false)
        SyncManager.getInstance(ctx).syncNow()
        AuthRepository(db.userDao(), RetrofitClient.apiService, ctx).logout()
        assertTrue(db.syncQueueDao().getAllPending().isEmpty())
        assertNull(AuthTokenManager.accessToken)
        assertNull(db.userDao().getLoggedInUserSnapshot())
    }
}
