/*
 * Runs one of three unrelated actions chosen by mode, with source and target as untyped inputs
 * that each branch casts to the types it expects. Mode 0 turns a list of geo features into ids and
 * launches a batch task on the view model's scope. Mode 1 assembles a chain of encoder-profile
 * providers for a camera and returns its quality capabilities. Every other mode returns a Boolean
 * from a viewport listener and a render revision. A wrong pairing of mode and argument types fails
 * at the casts with a ClassCastException.
 */
package unnamed

import android.util.Size
import androidx.lifecycle.viewModelScope
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import kotlinx.coroutines.launch

import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import java.util.TreeMap

class ModeDispatchAction(
    val variant: Int,
    val mode: Int,
    val source: Any,
    val target: Any
) : NodeFactory {
    constructor(source: List<GeoFeature>, target: CurrentDataViewModel, variant: Int) : this(variant, 0, source, target)
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val features = source as List<GeoFeature>
                val currentDataViewModel = target as CurrentDataViewModel
                if (!features.isEmpty()) {
                    val ids = features.map { it.id }
                    // Variant 2 marks the ids as not selected; any other variant, for example 0 or
                    // 1, marks them selected.
                    val selected = variant != 2
                    if (!ids.isEmpty()) {
                        currentDataViewModel.viewModelScope.launch(
                            block = FeatureBatchTask(currentDataViewModel, ids, selected, null, 1)
                        )
                    }
                }
                Unit
            }

            1 -> {
                val cameraInfo = source as CameraInfo
                val mode = variant
                val aspectRatio = target as VideoEncoderInfoProvider
                val cameraInfoInternal = cameraInfo as CameraInfoInternal
                // Variant 2 selects quality 2, which keeps the camera's own profile provider
                // unless q() is false, in which case EncoderProfilesProvider.a replaces it; every
                // other variant selects quality 1 and builds the filtered chain below.
                val quality = if (mode == 2) 2 else 1
                var videoProfilesProxy: EncoderProfilesProvider = cameraInfoInternal.encoderProfilesProvider
                if (quality == 2) {
                    if (!cameraInfoInternal.q()) {
                        videoProfilesProxy = EncoderProfilesProvider.a
                    }
                } else {
                    val currentResolutions = videoProfilesProxy
                    val oldQuality = ArrayList(ConstantQuality.m)
                    val videoProfilesProxyProxiesMap = LinkedHashMap<ConstantQuality, QualityProfiles>()
                    val qualityToRatioMap = TreeMap<Size, ConstantQuality>(ResolutionComparator(false))
                    // Each entry of ConstantQuality.m is checked to be a ConstantQuality, and
                    // entries whose lookup returns null are skipped, so only qualities with
                    // profiles reach the maps.
                    for (qualityItem in oldQuality) {
                        Checks.requireArgument("Currently only support ConstantQuality", qualityItem is ConstantQuality)
                        val numbersMap = currentResolutions.b(qualityItem.a(quality)) ?: continue
                        numbersMap.toString()
                        CameraLog.debug("CapabilitiesByQuality")
                        val videoList = numbersMap.videoProfiles()
                        var videoProfileProxy: QualityProfiles? = null
                        if (!videoList.isEmpty()) {
                            val fileFormat = numbersMap.fileFormat()
                            val h = numbersMap.durationSeconds()
                            val audioProfile = numbersMap.audioProfiles()
                            val videoProfileProxy1 = numbersMap.videoProfiles()
                            Checks.requireState("Should contain at least one VideoProfile.",
                                !videoProfileProxy1.isEmpty()
                            )
                            // The profile lists are copied into unmodifiable lists; the first
                            // video profile becomes the default, and so does the first audio
                            // profile, or null when there is none.
                            videoProfileProxy = QualityProfiles(fileFormat, h, Collections.unmodifiableList(ArrayList(audioProfile)), Collections.unmodifiableList(ArrayList(videoProfileProxy1)), if (audioProfile.isEmpty()) null else audioProfile[0], videoProfileProxy1.get(0))
                        }
                        if (videoProfileProxy == null) {
                            Objects.toString(qualityItem)
                            CameraLog.debug("CapabilitiesByQuality")
                        } else {
                            // The LinkedHashMap keeps qualities in ConstantQuality.m order, while
                            // the TreeMap keys them by the default video profile's a() under
                            // ResolutionComparator(false).
                            qualityToRatioMap.put(videoProfileProxy.defaultVideoProfile.a(), qualityItem)
                            videoProfilesProxyProxiesMap.put(qualityItem, videoProfileProxy)
                        }
                    }
                    if (videoProfilesProxyProxiesMap.isEmpty()) {
                        CameraLog.warn("CapabilitiesByQuality", "No supported EncoderProfiles")
                    } else {
                        val itL = videoProfilesProxyProxiesMap.values
                        val profileQueue = ArrayDeque(itL)
                        val highestQualityProfile = profileQueue.peekFirst()
                        val lowestQualityProfile = profileQueue.peekLast()
                    }
                    val l = videoProfilesProxyProxiesMap.keys
                    // When no quality yielded profiles, the provider is replaced by a default one
                    // over the g, f and e qualities before the wrapping steps.
                    if (ArrayList(l).isEmpty()) {
                        CameraLog.debug("EncoderProfilesResolver")
                        val codecFirst = listOf(ConstantQuality.g, ConstantQuality.f, ConstantQuality.e)
                        videoProfilesProxy = DefaultQualityProfilesProvider(cameraInfoInternal, codecFirst, aspectRatio)
                    }
                    val optimalSize = DeviceQuirkRegistry.getAll()
                    // The provider is wrapped in order: quirk filtering with all device quirks, a
                    // further wrapper with the same quirks, the optional dynamic-range filter, and
                    // finally a DynamicRangeProfilesProvider.
                    val videoProfilesProxyPair = QuirkFilteredProfilesProvider(videoProfilesProxy, optimalSize, cameraInfoInternal, aspectRatio)
                    var filteredProvider = WrappedProfilesProvider(videoProfilesProxyPair, optimalSize)
                    // 支持的动态范围中有 a == 3 且 b == 10 的项时，再包一层过滤
                    val dynamicRanges = cameraInfoInternal.supportedDynamicRanges
                    if (dynamicRanges.any { it.a == 3 && it.b == 10 }) {
                        filteredProvider = WrappedProfilesProvider(filteredProvider, aspectRatio)
                    }
                    videoProfilesProxy = DynamicRangeProfilesProvider(filteredProvider, cameraInfoInternal, optimalSize)
                }
                val dynamicRanges = cameraInfoInternal.supportedDynamicRanges
                QualityCapabilities(videoProfilesProxy, quality, dynamicRanges)
            }

            else -> {
                val viewportListener = source as ViewportListener
                val renderOptions = target as RenderOptions
                // The listener is always invoked first; only when it returns false does the result
                // depend on variant differing from renderOptions.revision.
                viewportListener.invoke() as Boolean || variant != renderOptions.revision
            }
        }
    }
}
