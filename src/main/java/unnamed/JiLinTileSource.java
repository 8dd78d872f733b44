/*
 * osmdroid online tile source that serves 256-pixel .webp tiles for zoom levels 0 to 18. It turns
 * a packed tile index into a request URL with a flipped row number and two URL-encoded keys
 * appended as query parameters.
 */
package unnamed;

import android.net.Uri;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.MapTileIndex;

public final class JiLinTileSource extends OnlineTileSourceBase {

    /**
     * Encoded once per instance, so they need no further escaping when concatenated.
     */
    public final String mkKey = Uri.encode("YOUR_MK_KEY");
    public final String tkKey = Uri.encode("YOUR_TK_KEY");

    public JiLinTileSource(String[] baseUrls) {
        super("JiLinYiHaoImage2025", 0, 18, 256, ".webp", baseUrls);
    }

    @Override
    public final String getTileURLString(final long aTileIndex) {
        // 1. 解析参数
        int zoom = MapTileIndex.getZoom(aTileIndex);
        int x = MapTileIndex.getX(aTileIndex);
        // At zoom 2 there are four rows, so y 0 becomes row 3 and y 3 becomes row 0.
        int y = MapTileIndex.getY(aTileIndex);

        // 2. Y轴翻转公式 [(1 << z) - 1 - y]
        int reversedY = (1 << zoom) - 1 - y;

        // 3. 拼接 URL
        // 格式: baseUrl + "getTile/" + z + "/" + x + "/" + reversedY + "?mk=" + mkKey + "&tk=" + tkKey
        return getBaseUrl() + "getTile/" + zoom + "/" + x + "/" + reversedY + "?mk=" + mkKey + "&tk=" + tkKey;
    }
}
