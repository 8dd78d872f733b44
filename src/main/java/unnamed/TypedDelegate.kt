/*
 * Serves several unrelated map jobs from one class, chosen by which constructor ran: each
 * constructor stores a different object in target and sets mode, and each method casts target to
 * the type it needs. The shapefile-export overrides read FeatureShape records and the ESRIBounds
 * from the mode 5 constructor. hasValidTile and pruneExpired share the SharedPreferences tile
 * cache from the Context constructor. fetchFeatures needs the MultiTypeLruMap built for modes
 * other than 20 and 21. addOverlay and add need the mode 20 identity set. A method called on an
 * instance of another mode fails its cast.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.util.Size

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.view.PreviewView
import androidx.compose.ui.layout.Remeasurement

import com.caldatia.ls_map_android.data.local.dao.FriendDao
import com.caldatia.ls_map_android.data.model.GeoFeature

import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.IdentityHashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.Optional
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.arakhne.afc.attrs.collection.AttributeProvider
import org.arakhne.afc.attrs.collection.HeapAttributeCollection
import org.arakhne.afc.io.shape.ESRIBounds
import org.arakhne.afc.io.shape.ESRIPoint
import org.arakhne.afc.io.shape.ElementExporter
import org.arakhne.afc.io.shape.ShapeMultiPatchType
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.util.MapTileIndex
import org.osmdroid.views.overlay.OverlayWithIW

class TypedDelegate : ElementExporter<Any?> {
    /**
     * Selects what target holds; only the Int constructor branches on it, and the other
     * constructors fix it to 1, 5 or 23.
     */
    @JvmField
    val mode: Int

    /**
     * Holds the per-mode state, so its runtime type decides which methods can work on this
     * instance.
     */
    @JvmField
    var target: Any? = null

    /** Mode 20: the identity set of overlays the map's tap index holds. */
    @Suppress("UNCHECKED_CAST")
    val items: MutableSet<Any?> get() = target as MutableSet<Any?>
    /**
     * Returns false when this same instance is already present; two distinct but equal overlays
     * are both kept because the set compares by identity.
     */
    fun add(overlay: Any?) = items.add(overlay)

    companion object {
        @JvmStatic
        fun cacheKey(
            source: ITileSource,
            packedTile: Long
        ): String {
            // Joins the source name, zoom, x and y with "|", so zoom 12, x 2048, y 1361 gives
            // "name|12|2048|1361"; hasValidTile reads its entries under this key.
            return "${source.name()}|${MapTileIndex.getZoom(packedTile)}|${MapTileIndex.getX(packedTile)}|${
                MapTileIndex.getY(
                    packedTile
                )
            }"
        }
    }

    /**
     * Leaves target null, so any method that casts target fails on this instance.
     */
    constructor(mode: Int, flag: Boolean) {
        this.mode = mode
    }

    constructor(value: Any?, mode: Int) {
        this.mode = mode
        target = value
    }

    constructor(friendDao: FriendDao) {
        mode = 1
        target = friendDao
    }

    constructor(mode: Int) {
        this.mode = mode

        when (mode) {
            20 -> {
                target = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
            }

            21 -> {
                target = CopyOnWriteArrayList<Any>()
                HashMap<Any, Any>()
            }

            else -> {
                // Any mode other than 20 or 21 gets the geometry cache that fetchFeatures reads
                // and fills.
                target = MultiTypeLruMap(256, 0.75f, true, 1)
            }
        }
    }

    constructor(list: ArrayList<*>, fileBounds: ESRIBounds) {
        mode = 5
        target = fileBounds
    }

    constructor(context: Context) {
        mode = 23
        // Mode 0 is Context.MODE_PRIVATE; entries map cacheKey strings to expiry times in epoch
        // milliseconds.
        target = context.getSharedPreferences("invalid_tile_negative_cache", 0)
    }

    override fun getAttributeProvider(o: Any?): AttributeProvider {
        val record: FeatureShape = o as FeatureShape
        val attributes: HeapAttributeCollection? = record.attributes
        return attributes as AttributeProvider
    }

    override fun getAttributeProviders(objects: Collection<*>): Array<AttributeProvider> {
        val iterable: Iterable<*> = objects
        // Providers keep the iteration order of objects, one per record.
        val providers = ArrayList<AttributeProvider>(CollectionSizes.sizeOrDefault(iterable, 10))
        val iterator: Iterator<*> = iterable.iterator()

        while (iterator.hasNext()) {
            val record: FeatureShape = iterator.next() as FeatureShape
            val attributes: HeapAttributeCollection? = record.attributes
            providers.add(attributes as AttributeProvider)
        }

        return providers.toTypedArray<AttributeProvider>()
    }

    override fun getFileBounds(): ESRIBounds {
        val bounds: ESRIBounds = target as ESRIBounds
        return bounds
    }

    override fun getGroupCountFor(o: Any?): Int {
        val record: FeatureShape = o as FeatureShape
        return record.parts.size
    }

    /**
     * Every group of every record is reported as a ring, whatever groupIndex is.
     */
    override fun getGroupTypeFor(element: Any?, groupIndex: Int): ShapeMultiPatchType {
        element as FeatureShape
        return ShapeMultiPatchType.RING
    }

    override fun getPointAt(o: Any?, i: Int, i1: Int, useM: Boolean, useZ: Boolean):
            ESRIPoint {
        val record: FeatureShape = o as FeatureShape
        // i picks the part and i1 the point within it; an index out of range throws rather than
        // returning null.
        return (record.parts[i] as List<*>)[i1] as ESRIPoint
    }

    override fun getPointCountFor(o: Any?, i: Int): Int {
        val record: FeatureShape = o as FeatureShape
        // When getOrNull gives null, the count falls back to 0 instead of throwing.
        val group = CollectionUtils.getOrNull(i, record.parts) as List<*>?
        return group?.size ?: 0
    }

    /**
     * Synchronized on the instance, so the read and the removal of an expired key happen together.
     */
    @Synchronized
    fun hasValidTile(
        tileSource: OnlineTileSourceBase,
        packedTile: Long
    ): Boolean {
        val key = cacheKey(tileSource, packedTile)
        val expiresAt = (target as SharedPreferences).getLong(key, 0L)

        // A missing key reads as 0, so unknown tiles and stored zeros both count as invalid.
        if (expiresAt <= 0L) {
            return false
        }

        if (expiresAt <= System.currentTimeMillis()) {
            (target as SharedPreferences).edit().remove(key).apply()
            return false
        }

        return true
    }

    fun addOverlay(overlay: OverlayWithIW) {
        @Suppress("UNCHECKED_CAST")
        (target as MutableSet<Any?>).add(overlay)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchFeatures(
        list: ArrayList<*>,
        level: Int
    ): LinkedHashMap<Long, ShapeGeometry> {
        val map: HashMap<Long, CachedTile> = HashMap<Long, CachedTile>()
        val list1 = ArrayList<Any?>()

        for (o in list) {
            val feature = o as GeoFeature
            val cached: CachedTile? =
                (target as MultiTypeLruMap).get(feature.id) as CachedTile?
            if (cached != null && (cached.geometryJson == feature.geometryJson && cached.level == level)) {
                map[feature.id] = cached
            } else {
                list1.add(o)
            }
        }

        if (list1.isNotEmpty()) {
            // Rebuilds only the queued features, on Dispatchers.Default, and only when at least
            // one missed the cache.
            val x = withContext(
                Dispatchers.Default,
                GeometryBuildTask(list1, level, null) as suspend CoroutineScope.() -> Map<Long, CachedTile>
            )
            (target as MultiTypeLruMap).putAll(x)
            map.putAll(x)
        }
        // Iteration follows the HashMap, so output order need not match the order of list.
        val shapes = LinkedHashMap<Long, ShapeGeometry>(MapSizing.mapCapacity(map.size))
        for ((key, value) in map) {
            shapes[key] = ShapeGeometry(value.points, value.bounds)
        }
        return shapes
    }

    fun pruneExpired() {
        val now = System.currentTimeMillis()

        val m = target as SharedPreferences
        val lastPruned = m.getLong("__last_pruned_at", 0L)
        val elapsed = now - lastPruned
        // 12 hours is 43,200,000 ms; the first call sees a stored 0, so it always prunes.
        val pruneInterval = 12L * 60L * 60L * 1000L
        if (elapsed < pruneInterval) {
            return
        }

        // The new stamp goes into the same editor as the removals, so both are written by one
        // apply.
        val prefs = m.edit().putLong("__last_pruned_at", now)

        for ((k, value) in m.all) {
            val prunedKey = "__last_pruned_at"
            // The stamp is skipped because its value is also a Long not later than now and would
            // otherwise be removed.
            if (k != prunedKey) {
                // Only Long values that have expired are removed; values of other types are kept.
                if (value is Long && value <= now) {
                    prefs.remove(k)
                }
            }
        }

        prefs.apply()
    }
}
