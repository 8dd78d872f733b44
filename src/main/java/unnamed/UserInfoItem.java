/*
 * Defines the drawer entry for user information, labelled 用户信息, with the filled person icon and
 * route "user_info", shared as userInfo.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class UserInfoItem extends DrawerEntry {
    public static final UserInfoItem userInfo = new UserInfoItem("用户信息", PersonKt.getPerson(Icons.Filled.INSTANCE), "user_info");

    public UserInfoItem(String label, ImageVector icon, String route) {
        super(label, icon, route);
    }
}
