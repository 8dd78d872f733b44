package unnamed

import androidx.compose.ui.graphics.Color

/** Fills of the two ridges in the terrain layer thumbnail (MultiActionLambda kind 23), in the glow's blue-grey. */
object Palette {
    val hillBack = Color(0x334A7C8A)
    val hillFront = Color(0x594A7C8A)
}
