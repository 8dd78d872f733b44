package unnamed

/** Online base maps offered by the layer sheet; the annotation layer is chosen by ordinal. */
enum class MapSource(@JvmField val label: String) {
    TIANDITU_IMAGE("天地图影像"),
    TIANDITU_VECTOR("天地图矢量"),
    JILINYIHAO_IMAGE("吉林一号影像"),
    JILINYIHAO_IMAGE_2025("吉林一号影像2025")
}
