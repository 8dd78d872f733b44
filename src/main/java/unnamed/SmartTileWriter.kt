package unnamed

import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import org.osmdroid.tileprovider.modules.IFilesystemCache
import org.osmdroid.tileprovider.modules.SqlTileWriter
import org.osmdroid.tileprovider.tilesource.ITileSource
import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * Tile cache of the online layers. A downloaded tile that does not decode as an image is not
 * stored: its key goes into the negative cache for [NEGATIVE_TTL_MS] (so SmartTileDownloader
 * falls back to a lower zoom), and a fallback fetch in progress is marked unusable.
 */
class SmartTileWriter(@JvmField val negativeCache: TypedDelegate) : IFilesystemCache {
    private val cache = SqlTileWriter()

    init {
        negativeCache.pruneExpired()
    }

    override fun saveFile(source: ITileSource, index: Long, stream: InputStream, expiration: Long?): Boolean {
        val bytes = stream.readBytes()
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        if (bytes.isEmpty() || bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            (negativeCache.target as SharedPreferences).edit()
                .putLong(TypedDelegate.cacheKey(source, index), System.currentTimeMillis() + NEGATIVE_TTL_MS).apply()
            if (DownloadFlags.inTileFetch.get() == true) DownloadFlags.fallbackSuppressed.set(true)
            FileLogger.debug("无效瓦片已记入负缓存: ${TypedDelegate.cacheKey(source, index)}", "SmartTileWriter")
            return false
        }
        return cache.saveFile(source, index, ByteArrayInputStream(bytes), expiration)
    }

    override fun exists(source: ITileSource, index: Long) = cache.exists(source, index)
    override fun onDetach() = cache.onDetach()
    override fun remove(source: ITileSource, index: Long) = cache.remove(source, index)
    override fun getExpirationTimestamp(source: ITileSource, index: Long): Long? = cache.getExpirationTimestamp(source, index)
    @Throws(Exception::class)
    override fun loadTile(source: ITileSource, index: Long): Drawable? = cache.loadTile(source, index)

    companion object {
        const val NEGATIVE_TTL_MS = 24L * 60 * 60 * 1000
    }
}
