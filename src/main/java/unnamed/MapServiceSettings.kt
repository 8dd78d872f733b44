package unnamed

import android.content.Context
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase

/**
 * The outside map services in one place: tile hosts (Tianditu, Jilin-1) and the place search.
 * Each defaults to the host the code names; the system property (or environment variable)
 * `lsmap.tile.base` / `LSMAP_TILE_BASE` and `lsmap.search.url` / `LSMAP_SEARCH_URL`, or the prefs
 * file `map_service_settings` (keys `tile_base_url`, `place_search_url`), point them elsewhere.
 */
object MapServiceSettings {
    const val PREFS = "map_service_settings"
    const val KEY_TILE_BASE_URL = "tile_base_url"
    const val KEY_PLACE_SEARCH_URL = "place_search_url"
    private val TIANDITU_HOSTS = (0..7).map { "https://t$it.tianditu.gov.cn/" }
    private const val NOMINATIM_SEARCH = "https://nominatim.openstreetmap.org/search"

    @JvmField @Volatile var tileBaseUrl: String? = System.getProperty("lsmap.tile.base") ?: System.getenv("LSMAP_TILE_BASE")
    @JvmField @Volatile var placeSearchUrl: String? = System.getProperty("lsmap.search.url") ?: System.getenv("LSMAP_SEARCH_URL")

    /** Reads the overrides once the app has a context. */
    @JvmStatic
    fun load(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.getString(KEY_TILE_BASE_URL, null)?.takeIf { it.isNotBlank() }?.let { tileBaseUrl = it }
        prefs.getString(KEY_PLACE_SEARCH_URL, null)?.takeIf { it.isNotBlank() }?.let { placeSearchUrl = it }
    }

    @JvmStatic
    fun tiandituHosts(): Array<String> = tileBaseUrl?.let { arrayOf(it) } ?: TIANDITU_HOSTS.toTypedArray()

    /** Jilin-1 imagery has no host in the code; without a setting it shares the tile host. */
    @JvmStatic
    fun jilinHosts(): Array<String> = tiandituHosts()

    @JvmStatic
    fun placeSearchUrl(): String = placeSearchUrl ?: NOMINATIM_SEARCH

    /** The base layer of each online map source. */
    @JvmStatic
    fun baseTileSource(source: MapSource): OnlineTileSourceBase = when (source) {
        MapSource.TIANDITU_IMAGE -> TileUrlSource("TianDiTuImage", 1, 18, 256, ".jpg", tiandituHosts(), 0)
        MapSource.TIANDITU_VECTOR -> TileUrlSource("TianDiTuVector", 1, 18, 256, ".png", tiandituHosts(), 2)
        MapSource.JILINYIHAO_IMAGE -> JiLinTileSource(jilinHosts())
        MapSource.JILINYIHAO_IMAGE_2025 -> JiLinTileSource(jilinHosts())
    }
}
