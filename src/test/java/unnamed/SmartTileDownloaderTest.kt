package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.ExpirableBitmapDrawable
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.MapTileIndex
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/** J4's backoff: a tile whose download failed is not asked for again within its window; the scaled parent stands in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmartTileDownloaderTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aFailedTileBacksOffToTheScaledParent_withoutAskingTheHostAgain() {
        Configuration.getInstance().osmdroidTileCache = File(app.cacheDir, "tiles")
        Configuration.getInstance().userAgentValue = app.packageName
        val down = StubServer.launch(0, stubs.server.Config.defaults()).apply { stop() }
        val source = XYTileSource("BackoffTest", 0, 18, 256, ".png", arrayOf(down.baseUrl() + "tiles/img/"))
        val negativeCache = TypedDelegate(app)
        val downloader = SmartTileDownloader(negativeCache)
        val tile = MapTileIndex.getTileIndex(5, 10, 12)
        fun download() = downloader.downloadTile(tile, 0, source.getTileURLString(tile), SmartTileWriter(negativeCache), source)

        assertNull(download())
        val up = StubServer.launch(java.net.URI(down.baseUrl()).port, stubs.server.Config.defaults())
        try {
            assertEquals(ExpirableBitmapDrawable.SCALED, ExpirableBitmapDrawable.getState(download()))
            assertEquals(0, up.tileRequests(source.getTileURLString(tile)))
            assertEquals(1, up.tileRequests(source.getTileURLString(MapTileIndex.getTileIndex(4, 5, 6))))
        } finally {
            up.stop()
        }
    }
}
