package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * The map's layer sheet: MapLayerSheetContent (title, 在线地图, one row per MapSource, the selected one
 * checked), then the map's two overlay switches, the place-name annotation and the offline tile archive.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapLayerSheet(
    selectedLayer: MapSource,
    onLayerSelected: (MapSource) -> Unit,
    annotationEnabled: Boolean,
    onAnnotationClick: () -> Unit,
    offlineTileEnabled: Boolean,
    onOfflineTileClick: () -> Unit,
    onDismiss: () -> Unit
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        MapLayerSheetContent(object : (Any?) -> Any? { override fun invoke(p1: Any?): Any? = onLayerSelected(p1 as MapSource) }, selectedLayer)
            .invoke(this, currentComposer, 0)
        LayerSwitchRow("地名道路注记", annotationEnabled, onAnnotationClick)
        LayerSwitchRow("离线瓦片", offlineTileEnabled, onOfflineTileClick)
    }
}

/** A row shaped like the content's source rows: the label, and a check while the layer is on. */
@Composable
private fun LayerSwitchRow(label: String, on: Boolean, onClick: () -> Unit) {
    Row(Modifier.padding(horizontal = 16.dp).fillMaxWidth().clip(RoundedCornerShape(8.dp)).clickable(onClick = onClick).padding(12.dp, 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(label)
        if (on) Icon(Icons.Filled.Check, null)
    }
}
