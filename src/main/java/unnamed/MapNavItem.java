/*
 * Drawer entry type with one shared MAP instance, labelled 地图 (map), that uses the home icon and
 * the key "map".
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class MapNavItem extends DrawerEntry {
    public static final MapNavItem MAP = new MapNavItem("地图", HomeIcon.INSTANCE.getHomeIcon(), "map");

    public MapNavItem(String str, ImageVector imageVector, String str2) {
        super(str, imageVector, str2);
    }
}
