package unnamed

import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.IRegisterReceiver
import org.osmdroid.tileprovider.modules.MapTileFileStorageProviderBase
import org.osmdroid.tileprovider.modules.MapTileModuleProviderBase
import org.osmdroid.tileprovider.tilesource.ITileSource
import java.util.concurrent.atomic.AtomicReference

/** Disk-cache stage of an online layer: reads tiles of the current source through SmartTileLoader. */
class AnnotationTileProvider(
    receiver: IRegisterReceiver,
    @JvmField val loader: SmartTileWriter,
    source: ITileSource
) : MapTileFileStorageProviderBase(
    receiver,
    Configuration.getInstance().tileFileSystemThreads.toInt(),
    Configuration.getInstance().tileFileSystemMaxQueueSize.toInt()
) {
    @JvmField val sourceRef = AtomicReference<ITileSource>(source)

    override fun getUsesDataConnection() = false
    override fun getName() = "Smart tile cache provider"
    override fun getThreadGroupName() = "smartcache"
    override fun getTileLoader(): MapTileModuleProviderBase.TileLoader = SmartTileLoader(this)
    override fun getMinimumZoomLevel() = sourceRef.get()?.minimumZoomLevel ?: 0
    override fun getMaximumZoomLevel() = sourceRef.get()?.maximumZoomLevel ?: 29
    override fun setTileSource(source: ITileSource?) = sourceRef.set(source)
}
