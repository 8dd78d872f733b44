/*
 * Runs the Room DAO SQL against a fresh in-memory AppDatabase in one chained test. A folder row is
 * inserted, looked up and has its count raised, and a feature is attached to it. A mark template
 * with one field is then stored, read back and deleted. Each step uses the id returned by the one
 * before, so the steps must stay in this order.
 */
package com.caldatia.ls_map_android.data.local

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.MarkTemplateEntity
import com.caldatia.ls_map_android.data.model.MarkTemplateFieldEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    /**
     * The in-memory database starts empty for each test instance. allowMainThreadQueries lets the
     * raw query near the end run on the Robolectric test thread, which is the main looper thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @Test
    fun folderFeatureAndTemplateRoundTripThroughTheDaoSql() = runBlocking {
        val folderId = db.geoDataDao().insertGeoData(GeoData(name = "默认文件夹", type = GeoDataType.LINE, taskName = "p1"))
        // findByNameAndType binds the enum through the converters and compares the task name with IS
        assertEquals(folderId, db.geoDataDao().findByNameAndType("默认文件夹", GeoDataType.LINE, "p1")?.id)
        // The same name and task name with another type gives null, so the type is part of the
        // match.
        assertEquals(null, db.geoDataDao().findByNameAndType("默认文件夹", GeoDataType.POINT, "p1"))
        // the feature count adds each change to what is stored
        db.geoDataDao().incrementGeoDataCount(folderId, 2)
        db.geoDataDao().incrementGeoDataCount(folderId, 3)
        assertEquals(5, db.geoDataDao().getGeoDataById(folderId)!!.count)
        val featureId = db.geoFeatureDao().insert(
            GeoFeature(geoDataId = folderId, name = "井1", type = GeoDataType.LINE, geometryJson = "[[1,2],[3,4]]"),
        )
        assertEquals(listOf(featureId), db.geoFeatureDao().listByGeoDataId(folderId).map { it.id })
        // A feature just inserted under an ordinary folder is not a project base feature.
        assertFalse(db.geoFeatureDao().isProjectBaseFeature(featureId))

        db.markTemplateDao().insertTemplate(MarkTemplateEntity(id = "t1", name = "井", description = "", builtIn = false))
        db.markTemplateDao().insertFields(listOf(MarkTemplateFieldEntity(id = "f1", templateId = "t1", name = "深度", type = "number")))
        // single() throws unless exactly one template row exists, so nothing may be seeded into
        // this database.
        val snapshot = db.markTemplateDao().getTemplatesWithFieldsSnapshot().single()
        assertEquals("t1", snapshot.template.id)
        assertEquals(listOf("深度"), snapshot.fields.map { it.name })
        // the fields go with their template (foreign key, ON DELETE CASCADE)
        db.markTemplateDao().deleteTemplateById("t1")
        // Raw SQL reads the stored field rows without going through the DAO; use closes the
        // cursor.
        assertTrue(db.openHelper.readableDatabase.query("SELECT * FROM mark_template_fields").use { it.count == 0 })
        db.close()
    }
}
