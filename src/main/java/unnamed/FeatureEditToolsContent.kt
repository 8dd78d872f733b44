// Body of InteropHelpers.FeatureEditToolsSheet (MapEditSheets.kt:27): its decompiled lambda class is not in the first
// commit and nothing calls the sheet, so this is the plain body: the sheet's two texts
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class FeatureEditToolsContent(
    @JvmField val primaryText: String?, @JvmField val secondaryText: String?,
    @JvmField val primaryTools: List<*>?, @JvmField val secondaryTools: List<*>?
) : ComposableFunction3 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            Column(Modifier.padding(16.dp)) {
                primaryText?.let { Text(it) }
                secondaryText?.let { Text(it) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}
