/*
 * Exercises TypedDelegate in two roles, chosen by its constructor argument. Built from a Context,
 * its target is a SharedPreferences store that holds, for each tile key, the time in milliseconds
 * until which the entry counts. In that role, hasValidTile answers from that time and removes a
 * lapsed key, and pruneExpired also removes a lapsed entry whose key is not a tile key, such as x.
 * Built from an Int, its target is a MultiTypeLruMap of line geometry keyed by feature id.
 * fetchFeatures fills that map and reuses an entry only while the requested level stays the same.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.MapTileIndex
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TypedDelegateTest {
    @Test
    fun negativeTileCacheExpiresAndPrunes() {
        val cache = TypedDelegate(ApplicationProvider.getApplicationContext<Application>())
        val prefs = cache.target as android.content.SharedPreferences
        // These are neighbouring tiles at zoom 12 that differ only in y, so their keys differ only
        // in the last part.
        val live = MapTileIndex.getTileIndex(12, 2048, 1361)
        val old = MapTileIndex.getTileIndex(12, 2048, 1362)
        val now = System.currentTimeMillis()
        prefs.edit().putLong(TypedDelegate.cacheKey(TileSourceFactory.MAPNIK, live), now + 60_000)
            .putLong(TypedDelegate.cacheKey(TileSourceFactory.MAPNIK, old), now - 1).commit()
        // Key form traced: the Mapnik source name, then zoom 12, x 2048 and y 1361, joined by |.
        assertEquals("Mapnik|12|2048|1361", TypedDelegate.cacheKey(TileSourceFactory.MAPNIK, live))
        assertTrue(cache.hasValidTile(TileSourceFactory.MAPNIK, live))
        assertFalse(cache.hasValidTile(TileSourceFactory.MAPNIK, old))
        assertFalse(prefs.contains(TypedDelegate.cacheKey(TileSourceFactory.MAPNIK, old)))
        prefs.edit().putLong("x", now - 1).commit()
        cache.pruneExpired()
        assertFalse(prefs.contains("x"))
        assertTrue(prefs.contains(TypedDelegate.cacheKey(TileSourceFactory.MAPNIK, live)))
    }

    @Test
    fun lineGeometryIsBuiltOnceAndRebuiltForAnotherLevel() = runBlocking {
        val tracker = TypedDelegate(18)
        val line = GeoFeature(7, 1, "l", GeoDataType.LINE, """{"type":"LineString","coordinates":[[125.1,43.8],[125.3,43.9]]}""")
        // A geometry of {} has no coordinates, so feature 8 is left out of the result rather than
        // failing the whole call.
        val broken = GeoFeature(8, 1, "b", GeoDataType.LINE, "{}")
        val first = tracker.fetchFeatures(arrayListOf(line, broken), 3)
        assertEquals(setOf(7L), first.keys)
        assertEquals(43.9, first.getValue(7).points[1].latitude, 1e-9)
        assertEquals(125.3, first.getValue(7).bounds.lonEast, 1e-9)
        val cached = (tracker.target as MultiTypeLruMap).get(7L)
        tracker.fetchFeatures(arrayListOf(line), 3)
        assertSame(cached, (tracker.target as MultiTypeLruMap).get(7L))
        // Level 4 differs from the cached entry's level 3, so the entry must be rebuilt, while the
        // repeat at level 3 above kept the same object.
        tracker.fetchFeatures(arrayListOf(line), 4)
        assertNotSame(cached, (tracker.target as MultiTypeLruMap).get(7L))
    }
}
