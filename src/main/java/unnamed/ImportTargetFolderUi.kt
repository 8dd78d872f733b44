/*
 * Shows a folder picker dialog: the caller's GeoData list is filtered, each folder is drawn as a
 * radio-style row, and tapping a row updates one selection value held in the dialog. An optional
 * root entry uses -1 as its id inside the dialog. Confirming turns -1 into null before calling
 * onConfirm. The selection resets whenever showRoot changes, because the state is remembered with
 * showRoot as its key.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.caldatia.ls_map_android.data.model.GeoData

/**
 * The row holds no selection state of its own. The caller passes in selected and changes it in
 * onClick, and the whole padded row is the touch target.
 */
@Composable
fun FolderTargetRow(text: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Radio-style indicator: outlined circle, filled when selected
        Box(
            modifier = Modifier
                .size(18.dp)
                .border(1.2.dp, if (selected) Color(0xFF1976D2) else Color(0xFF999999), CircleShape)
                .then(if (selected) Modifier.background(Color(0xFF1976D2), CircleShape) else Modifier)
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(text = text, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
internal fun ImportTargetFolderDialog(
    folders: List<GeoData>,
    onDismiss: () -> Unit,
    onConfirm: (Long?) -> Unit,
    title: String = "选择导入目标文件夹",
    emptyMessage: String? = null,
    showRoot: Boolean = true,
    rootLabel: String = "导入到根目录",
    excludedIds: Set<Long> = emptySet(),
    requireSelection: Boolean = !showRoot,
    hint: String? = null,
    onConfirmed: () -> Unit = {}
) {
    // This is recomputed only when folders or excludedIds change. For example, with ids 1, 2 and
    // 3, excludedIds {2} and folder 3 marked projectBaseLayer, only folder 1 gets a row.
    val visibleFolders = remember(folders, excludedIds) {
        folders.filter { it.id !in excludedIds && !it.projectBaseLayer }
    }
    // The map is built from the unfiltered list. A lookup of -1 finds nothing unless some folder
    // really has id -1, so selecting root shows no name below the list.
    val foldersById = remember(folders) { folders.associateBy { it.id } }
    // -1 marks the root folder as the selection
    var selected by remember(showRoot) { mutableStateOf<Long?>(if (showRoot) -1L else null) }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column {
                if (hint != null) {
                    Text(hint)
                }

                // Root is selected when the state equals -1L. Tapping the row sets that value, and
                // confirm later turns it into null.
                if (showRoot) FolderTargetRow(rootLabel, selected == -1L) { selected = -1L }

                // The message appears only when it is given and every folder was filtered out. The
                // root row above can still be chosen.
                if (visibleFolders.isEmpty() && emptyMessage != null) {
                    Text(emptyMessage)
                }

                LazyColumn {
                    items(visibleFolders) { folder ->
                        FolderTargetRow(folder.name, selected == folder.id) {
                            selected = folder.id
                        }
                    }
                }

                Box(modifier = Modifier.fillMaxWidth()) {
                    // This is null when nothing is selected or when root is selected, and in
                    // either case the box stays empty.
                    val check = selected?.let { foldersById[it] }
                    if (check != null) {
                        Text(text = check.name)
                    }
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirm(if (selected == -1L) null else selected)
                    onConfirmed()
                },
                enabled = !requireSelection || selected != null
            ) {
                // Confirm sends null for root and the folder id otherwise, then calls onConfirmed.
                // With showRoot false, requireSelection defaults to true and the selection starts
                // null, so the button stays disabled until a folder is tapped.
                Text("确定")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // Cancel only calls onDismiss, so onConfirmed does not run.
                Text("取消")
            }
        }
    )
}
