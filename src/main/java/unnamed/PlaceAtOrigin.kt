package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

// Places the measured child at the layout's origin.
class PlaceAtOrigin(
    val placeable: Placeable,
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // place is only available inside a PlacementScope.
        with(scope) {
            placeable.place(0, 0)
        }
    }
}
