package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import java.io.File
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.ExpirableBitmapDrawable
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.MapTileIndex
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J4: an undecodable tile goes to the negative cache and the scaled parent tile is shown instead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmartTileDownloaderTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()
    private val png: ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Before
    fun start() {
        Configuration.getInstance().osmdroidTileCache = File(app.cacheDir, "tiles")
        Configuration.getInstance().userAgentValue = app.packageName
        server.dispatcher = object : Dispatcher() {
            // zoom 5 answers with a page that is no image; zoom 4 with a real tile
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/5/")) MockResponse().setBody("<html>quota exceeded</html>")
                else MockResponse().setBody(Buffer().write(png))
        }
        server.start()
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun invalidTileIsNegativelyCachedAndReplacedByTheScaledParent() {
        val source = XYTileSource("TianDiTuTest", 0, 18, 256, ".png", arrayOf(server.url("/").toString()))
        val negativeCache = TypedDelegate(app)
        val downloader = SmartTileDownloader(negativeCache)
        val tile = MapTileIndex.getTileIndex(5, 10, 12)
        assertFalse(negativeCache.hasValidTile(source, tile))

        val drawable = downloader.downloadTile(tile, 0, source.getTileURLString(tile), SmartTileWriter(negativeCache), source)

        assertTrue(negativeCache.hasValidTile(source, tile))
        assertEquals(ExpirableBitmapDrawable.SCALED, ExpirableBitmapDrawable.getState(drawable))
        assertEquals(256, (drawable as BitmapDrawable).bitmap.width)
        assertEquals(listOf("/5/10/12.png", "/4/5/6.png"), List(server.requestCount) { server.takeRequest().path })
    }
}
