package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.debug.internal.DebugProbesImpl

/**
 * Supplies the initial value for slot index. Each call builds new state holders, so no two callers
 * share one. Any index above 28 falls back to an empty-string state, as 28 does.
 */
class DefaultValueSupplier(
    val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (index) {
            0 -> mutableStateOf(false)
            1 -> mutableStateOf(false)
            2 -> mutableStateOf(null)
            3 -> mutableStateOf(false)
            4 -> mutableStateOf(false)
            5 -> mutableStateOf(null)
            6 -> mutableStateOf(false)
            7 -> mutableStateOf(false)
            8 -> mutableStateOf(null)
            9 -> QuirkFix()
            10 -> SharedDefaults()
            11 -> mutableStateOf(EmptyCollectionValue)
            12 -> mutableStateOf(EmptyCollectionValue)
            13 -> mutableStateOf(GeoDataMode.ALL)
            14 -> mutableStateOf("")
            // Slots 15 and 25 carry no value.
            15 -> Unit
            16 -> DebugProbesImpl.a()
            17 -> {
                // Supported video and audio MIME types, grouped by output kind, for each support level
                val map = LinkedHashMap<Int, MutableMap<String, List<String>>>()
                // Each level map is new, so getOrPut always creates the inner map. Key 0 gets the
                // primary audio list and key 1 the secondary one.
                val map1 = map.getOrPut(0) { LinkedHashMap() }
                MimeSupportRecorder(0, map1).put(
                    listOf(
                        "video/avc",
                        "video/mp4v-es",
                        "video/3gpp",
                        MimeTypes.coreVideoMime,
                        MimeTypes.rareVideoMime,
                        MimeTypes.commonVideoMime,
                        MimeTypes.extraVideoMime,
                    ),
                    MimeTypes.primaryAudioMimes.value as List<String>,
                )
                val map2 = map.getOrPut(1) { LinkedHashMap() }
                MimeSupportRecorder(1, map2).put(
                    listOf("video/x-vnd.on2.vp8", MimeTypes.secondaryVideoMime),
                    MimeTypes.secondaryAudioMimes.value as List<String>,
                )
                // FULL has both keys and the widest video list under key 0.
                val sn = Pair(SupportLevel.FULL, FormatSupport(map))
                val map3 = LinkedHashMap<Int, MutableMap<String, List<String>>>()
                val map4 = map3.getOrPut(0) { LinkedHashMap() }
                MimeSupportRecorder(0, map4).put(
                    listOf(MimeTypes.coreVideoMime, MimeTypes.commonVideoMime, MimeTypes.extraVideoMime),
                    MimeTypes.primaryAudioMimes.value as List<String>,
                )
                // PRIMARY_ONLY has key 0 only, with three video types.
                val sn1 = Pair(SupportLevel.PRIMARY_ONLY, FormatSupport(map3))
                val map5 = LinkedHashMap<Int, MutableMap<String, List<String>>>()
                val map6 = map5.getOrPut(0) { LinkedHashMap() }
                MimeSupportRecorder(0, map6).put(
                    listOf(MimeTypes.coreVideoMime, MimeTypes.commonVideoMime, MimeTypes.extraVideoMime),
                    MimeTypes.primaryAudioMimes.value as List<String>,
                )
                val map7 = map5.getOrPut(1) { LinkedHashMap() }
                MimeSupportRecorder(1, map7).put(
                    listOf(MimeTypes.secondaryVideoMime),
                    MimeTypes.secondaryAudioMimes.value as List<String>,
                )
                // REDUCED keeps both keys but narrows each video list.
                val sn3 = Pair(SupportLevel.REDUCED, FormatSupport(map5))
                val map8 = LinkedHashMap<Int, MutableMap<String, List<String>>>()
                val map9 = map8.getOrPut(0) { LinkedHashMap() }
                MimeSupportRecorder(0, map9).put(
                    listOf(MimeTypes.coreVideoMime, MimeTypes.commonVideoMime),
                    MimeTypes.primaryAudioMimes.value as List<String>,
                )
                // BASIC has key 0 with two video types. DEFAULT and FALLBACK each hold the result
                // of a separate defaultSupport() call. mapOf keeps this insertion order.
                mapOf(
                    sn,
                    sn1,
                    sn3,
                    Pair(
                        SupportLevel.BASIC,
                        FormatSupport(map8),
                    ),
                    Pair(
                        SupportLevel.DEFAULT,
                        MimeTypes.defaultSupport(),
                    ),
                    Pair(
                        SupportLevel.FALLBACK,
                        MimeTypes.defaultSupport(),
                    ),
                )
            }

            18 -> listOf("audio/mp4a-latm", "audio/3gpp", "audio/amr-wb")
            19 -> listOf("audio/vorbis", MimeTypes.secondaryAudioMime)
            20 -> {
                // List order is kept. Single 1080p and 720p private streams come first, then the
                // combinations forSizes builds for each size pair, appended in call order.
                val list = ArrayList<SurfaceCombination>()
                val combination = SurfaceCombination()
                val format = SurfaceFormat.PRIV
                val size = SurfaceSize.S1080P_16_9
                val range = SurfaceDefaults.dynamicRange
                combination.addSpec(StreamSpecs.of(format, size, range))
                list.add(combination)
                val combination1 = SurfaceCombination()
                val size720 = SurfaceSize.S720P_16_9
                combination1.addSpec(StreamSpecs.of(format, size720, range))
                list.add(combination1)
                val maximum = SurfaceSize.MAXIMUM_16_9
                list.addAll(StreamCombinations.forSizes(size, maximum))
                val uhd = SurfaceSize.UHD
                list.addAll(StreamCombinations.forSizes(size, uhd))
                list.addAll(StreamCombinations.forSizes(size, SurfaceSize.S1440P_16_9))
                list.addAll(StreamCombinations.forSizes(size, size))
                list.addAll(StreamCombinations.forSizes(size720, maximum))
                list.addAll(StreamCombinations.forSizes(size720, uhd))
                list.addAll(StreamCombinations.forSizes(size720, size))
                val xVga = SurfaceSize.X_VGA
                val maximum4x3 = SurfaceSize.MAXIMUM_4_3
                list.addAll(StreamCombinations.forSizes(xVga, maximum4x3))
                list.addAll(StreamCombinations.forSizes(SurfaceSize.S1080P_4_3, maximum4x3))
                list
            }
            21 -> {
                val list = ArrayList<SurfaceCombination>()
                val combination = SurfaceCombination()
                val format = SurfaceFormat.PRIV
                val size = SurfaceSize.S1080P_16_9
                val range = SurfaceDefaults.dynamicRange
                CombinationSteps.addSpecs(combination, StreamSpecs.of(format, size, range), format, size, range)
                // The returned combination is filled with two more specs and added as its own
                // entry.
                val combination1 = CombinationSteps.addAndCreate(list, combination)
                combination1.addSpec(StreamSpecs.of(format, size, range))
                combination1.addSpec(StreamSpecs.of(format, SurfaceSize.S1440P_16_9, range))
                list.add(combination1)
                val combination2 = SurfaceCombination()
                combination2.addSpec(StreamSpecs.of(format, size, range))
                combination2.addSpec(StreamSpecs.of(format, SurfaceSize.UHD, range))
                list.add(combination2)
                val combination3 = SurfaceCombination()
                combination3.addSpec(StreamSpecs.of(format, size, range))
                // Pairs a 1080p private stream with the specs addSpecs adds, starting from a YUV
                // one.
                CombinationSteps.addSpecs(
                    combination3,
                    StreamSpecs.of(SurfaceFormat.YUV, size, range),
                    format,
                    size,
                    range,
                )
                list.add(combination3)
                list
            }
            // An exact, case-sensitive match on the brand string.
            22 -> android.os.Build.BRAND == "google"
            23 -> mutableStateOf("")
            24 -> mutableStateOf("")
            25 -> Unit
            26 -> mutableStateOf(DrawMode.NONE)
            27 -> mutableStateOf(false)
            28 -> mutableStateOf("")
            else -> mutableStateOf("")
        }
}
