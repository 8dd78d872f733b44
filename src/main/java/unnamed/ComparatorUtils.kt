// R8-merged holder; here its library members: foundation Spacer, verticalScroll and
// kotlin.comparisons.compareValues (the app's own members are added by their parts)
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComparatorUtils {
    /** A point draft; R8 kept the call with its default mask, which adds nothing here. */
    @JvmStatic fun formatCoordinates(lat: Double, lon: Double, featureId: Long?, templateId: String?, openCamera: Boolean, mask: Int) =
        PointDraft(lat, lon, featureId, templateId, openCamera)
    @JvmStatic fun createPointDraft(lat: Double, lon: Double, featureId: Long?, templateId: String?, openCamera: Boolean, mask: Int) =
        PointDraft(lat, lon, featureId, templateId, openCamera)
    @JvmStatic @Composable fun spacer(modifier: Modifier) = Spacer(modifier)
    /** FeatureMapper kind 18: a Gson element as its JSON text. */
    @JvmStatic fun jsonToString(e: com.google.gson.JsonElement): String = e.toString()
    @JvmStatic @Composable fun Spacer(modifier: Modifier) = androidx.compose.foundation.layout.Spacer(modifier)
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState) = modifier.verticalScroll(state)
    @JvmStatic fun withScroll(modifier: Modifier, state: ScrollState) = modifier.verticalScroll(state)
    /** Mean latitude and longitude of the points. */
    @JvmStatic fun centerOf(points: List<org.osmdroid.util.GeoPoint>) = MapPhotoMarkers.centroid(ArrayList(points))
    @JvmStatic fun compareValues(a: Comparable<*>?, b: Comparable<*>?) = kotlin.comparisons.compareValues(a, b)
}
