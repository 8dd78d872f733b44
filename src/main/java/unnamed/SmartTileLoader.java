/*
 * Loads one tile for an osmdroid module provider by passing the owner's current tile source and
 * the tile index to the owner's loader. A missing source yields null, and a low-memory failure is
 * rethrown as CantContinueException. Any other throwable is logged and also yields null.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;

import org.osmdroid.tileprovider.modules.CantContinueException;
import org.osmdroid.tileprovider.modules.MapTileModuleProviderBase;
import org.osmdroid.tileprovider.tilesource.BitmapTileSourceBase;
import org.osmdroid.tileprovider.tilesource.ITileSource;

/**
 * 磁盘瓦片读取器
 */
public final class SmartTileLoader extends MapTileModuleProviderBase.TileLoader {

    public final AnnotationTileProvider owner;

    public SmartTileLoader(AnnotationTileProvider owner) {
        // The qualified super call binds this inner TileLoader to the owning provider instance.
        owner.super();
        this.owner = owner;
    }

    @Override
    public final Drawable loadTile(final long pMapTileIndex) throws CantContinueException {
        ITileSource tileSource = (ITileSource) owner.sourceRef.get();
        if (tileSource == null) {
            return null;
        }

        try {
            //捕获 OOM 并升级为业务异常
            return owner.loader.loadTile(tileSource, pMapTileIndex);
        } catch (BitmapTileSourceBase.LowMemoryException e) {
            throw new CantContinueException(e);
        } catch (Throwable e) {
            // 捕获 NullPointerException, ClassCastException 等意外异常
            String tag = "SmartTileWriter";
            // When StringParser.startsWith reports no LSMap prefix, the tag becomes
            // "LSMap-SmartTileWriter".
            if (!StringParser.startsWith(tag, "LSMap", false)) {
                tag = "LSMap" + "-" + tag;
            }
            Log.e(tag, "读取磁盘瓦片失败", e);
            LogLevel level = LogLevel.ERROR;
            // The file log entry is written only when file logging is enabled; null is returned in
            // both cases.
            if (!FileLogger.INSTANCE.getFileLoggingEnabled()) {
                return null;
            }
            FileLogger.log(level, "读取磁盘瓦片失败: " + e, tag);
            return null;
        }
    }
}
