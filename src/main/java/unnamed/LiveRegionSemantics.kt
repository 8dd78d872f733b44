package unnamed

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

// androidx.compose.ui.semantics `liveRegion` setter and LiveRegionMode.Polite, whose JVM names
// (SemanticsPropertiesKt.setLiveRegion-hR3wRGc, LiveRegionMode.Companion.getPolite-0phEisY) Java can't name.
object LiveRegionSemantics {
    @JvmStatic @JvmName("setLiveRegion_hR3wRGc") fun setLiveRegion(receiver: SemanticsPropertyReceiver, mode: LiveRegionMode) {
        receiver.liveRegion = mode
    }
    @JvmStatic @JvmName("getPolite_0phEisY") fun getPolite(): LiveRegionMode = LiveRegionMode.Polite
}
