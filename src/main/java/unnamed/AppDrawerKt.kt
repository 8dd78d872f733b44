/*
 * Builds the navigation drawer's content as one column: a title, a clickable header showing the
 * user's initial and name, a divider, one item per destination, and a logout item pinned to the
 * bottom. The header and each destination report their entry through onItemSelected, while the
 * bottom item calls onLogout directly. Which destination looks selected depends only on comparing
 * selectedRoute with each entry's route.
 */
@file:JvmName("AppDrawerKt")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale

@Composable
fun drawerContent(
    username: String,
    selectedRoute: String,
    onItemSelected: (DrawerEntry) -> Unit,
    onLogout: () -> Unit,
    modifier: Modifier
) {
    // This list sets the order the entries appear in; the user-info entry is not here because the
    // header row reports it instead.
    val drawerItems = listOf(
        MapNavItem.MAP,
        RecordsNavItem,
        StatisticsNavItem,
        AssessmentsNavItem,
        ToolsNavItem
    )

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(24.dp))
        Text(
            text = "示例地图",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.height(32.dp))

        // Header: Avatar + Username
        val onHeaderClick = remember(onItemSelected) { { onItemSelected(UserInfoItem.userInfo) } }
        // The whole row is clickable and reports UserInfoItem.userInfo; its handler is remembered
        // keyed on onItemSelected, so it stays the same object across recompositions until the
        // callback changes.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onHeaderClick)
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clip comes before padding, so the circle covers the full 64dp box and the letter
            // sits in the inner 48dp.
            Box(
                modifier = Modifier.size(64.dp)
                    .clip(CircleShape)
                    .padding(8.dp),
                contentAlignment = Alignment.Center
            ) {
                // Locale.ROOT keeps the upper-casing independent of the device language, so
                // "alice" gives "A"; an empty username has no first character and falls back to
                // "U".
                Text(
                    text = (username.firstOrNull()?.toString()?.uppercase(Locale.ROOT)) ?: "U",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = username,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
        HorizontalDivider(Modifier.padding(vertical = 16.dp))

        // Drawer Items
        drawerItems.forEach { item ->
            val isSelected = selectedRoute == item.route
            // Keyed on both the callback and the entry, so each item keeps its own stable handler
            // across recompositions.
            val onItemClick = remember(onItemSelected, item) { { onItemSelected(item) } }
            // An entry is highlighted only when selectedRoute equals its route exactly; if nothing
            // matches, no entry is highlighted.
            NavigationDrawerItem(
                label = { Text(item.label) },
                selected = isSelected,
                onClick = onItemClick,
                modifier = Modifier.padding(vertical = 4.dp),
                icon = { Icon(item.icon, contentDescription = null) },
                badge = null
            )
        }
        // This weighted spacer takes all leftover height in the column, which pushes the logout
        // item to the bottom; that works because the column fills the maximum size.
        Spacer(modifier = Modifier.weight(1f))
        // This item is never shown as selected and does not pass through onItemSelected.
        NavigationDrawerItem(
            label = { Text("退出登录") },
            selected = false,
            onClick = onLogout,
            modifier = Modifier.padding(vertical = 4.dp),
            icon = { Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null) },
            badge = null
        )
    }
}
