/*
 * Checks that the online base-layer tile sources take their host from the shared static
 * MapServiceSettings.tileBaseUrl, or from a default containing tianditu.gov.cn when it is null,
 * and that their URLs load from StubServer. Each test sets or reads that one static field, and
 * reset clears it after every test so the next test starts from the default host.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.MapTileIndex
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/** J1/J2: the online base layers take their host from the map service setting and load from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapTileSourceTest {
    private val http = OkHttpClient()

    @After
    fun reset() {
        MapServiceSettings.tileBaseUrl = null
    }

    /**
     * Blocks on the call, fails with the URL as the message unless the status is 200, and closes
     * the response through use after reading the body.
     */
    private fun fetch(url: String): ByteArray = http.newCall(Request.Builder().url(url).build()).execute().use {
        assertEquals(url, 200, it.code)
        it.body!!.bytes()
    }

    @Test
    fun tiandituImageTileComesFromTheConfiguredHostAsA256pxImage() {
        // Checked before the override, so it relies on reset having left tileBaseUrl null.
        assertTrue(MapServiceSettings.baseTileSource(MapSource.TIANDITU_IMAGE).baseUrl.contains("tianditu.gov.cn"))
        MapServiceSettings.tileBaseUrl = StubServer.start(0)
        val source = MapServiceSettings.baseTileSource(MapSource.TIANDITU_IMAGE)
        // The tile index holds zoom 12, x 3370 and y 1552; the WMTS query is expected to carry x
        // as TILECOL and y as TILEROW.
        val url = source.getTileURLString(MapTileIndex.getTileIndex(12, 3370, 1552))
        assertTrue(url, url.startsWith(MapServiceSettings.tileBaseUrl + "img_w/wmts?") && url.contains("TILEMATRIX=12&TILEROW=1552&TILECOL=3370"))
        val bytes = fetch(url)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // Decoding must yield a bitmap, so the bytes have to form a real image, 256 px wide.
        assertEquals(256, bitmap.width)
    }

    @Test
    fun tiandituVectorTileAsksForTheVectorLayer() {
        val url = MapServiceSettings.baseTileSource(MapSource.TIANDITU_VECTOR).getTileURLString(MapTileIndex.getTileIndex(12, 3370, 1552))
        assertTrue(url, url.contains("vec_w/wmts?") && url.contains("LAYER=vec&"))
    }

    @Test
    fun tileHostIsLoadedFromTheMapServicePrefs() {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        // commit writes synchronously, so load reads the new value at once.
        ctx.getSharedPreferences(MapServiceSettings.PREFS, Context.MODE_PRIVATE).edit().putString(MapServiceSettings.KEY_TILE_BASE_URL, "http://tiles.test/").commit()
        MapServiceSettings.load(ctx)
        assertEquals("http://tiles.test/", MapServiceSettings.baseTileSource(MapSource.TIANDITU_IMAGE).baseUrl)
    }

    @Test
    fun jilinTileRowsAreCountedFromTheBottom() {
        MapServiceSettings.tileBaseUrl = StubServer.start(0)
        val source = MapServiceSettings.baseTileSource(MapSource.JILINYIHAO_IMAGE_2025)
        // zoom 3 has rows 0..7: row 2 from the top is row 5 from the bottom
        val url = source.getTileURLString(MapTileIndex.getTileIndex(3, 1, 2))
        // The column 1 is kept as it is; only the row is flipped, giving the path order
        // zoom/column/row.
        assertTrue(url, url.startsWith(MapServiceSettings.tileBaseUrl + "getTile/3/1/5?mk="))
        assertTrue(fetch(url).isNotEmpty())
    }
}
