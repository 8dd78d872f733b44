/*
 * Builds a WMTS GetTile URL for each osmdroid tile index; the layer name chosen from layerCode
 * appears twice, once in the path after osmdroid's base URL and once in LAYER.
 */
package unnamed

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.util.MapTileIndex

/**
 * Tianditu WMTS tiles (Web Mercator matrix set "w"). [layerCode] picks the layer:
 * 0 image, 1 image annotation, 2 vector, 3 vector annotation.
 */
class TileUrlSource(
    name: String, minZoom: Int, maxZoom: Int, tileSize: Int, ext: String, hosts: Array<String>,
    @JvmField val layerCode: Int
) : OnlineTileSourceBase(name, minZoom, maxZoom, tileSize, ext, hosts) {
    /**
     * Codes outside 0..3, such as 4 or -1, fall back to "img" instead of throwing.
     */
    private val layer = LAYERS.getOrElse(layerCode) { "img" }

    /**
     * TILEROW takes the index's Y and TILECOL its X, so zoom 5, x 10, y 12 ends in
     * TILEMATRIX=5&TILEROW=12&TILECOL=10 before the key.
     */
    override fun getTileURLString(pMapTileIndex: Long): String =
        baseUrl + layer + "_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=" + layer +
            "&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&TILEMATRIX=" + MapTileIndex.getZoom(pMapTileIndex) +
            "&TILEROW=" + MapTileIndex.getY(pMapTileIndex) + "&TILECOL=" + MapTileIndex.getX(pMapTileIndex) +
            "&tk=" + KEY

    companion object {
        private val LAYERS = arrayOf("img", "cia", "vec", "cva")
        const val KEY = "YOUR_TIANDITU_KEY"
    }
}
