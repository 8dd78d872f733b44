package unnamed

/**
 * Marker icons shipped with the app (the keys MapMarkers.kt accepts); BuiltinTemplates maps each
 * built-in template to one of them. [label] is the picker's caption.
 */
enum class BuiltInIcon(@JvmField val label: String) {
    PIN("标记"),
    LS_001("LS_001"), LS_002("LS_002"), LS_003("LS_003"), LS_004("LS_004"), LS_005("LS_005"),
    LS_006("LS_006"), LS_007("LS_007"), LS_008("LS_008"), LS_009("LS_009"), LS_010("LS_010"),
    LS_011("LS_011"), LS_012("LS_012"), LS_013("LS_013"), LS_014("LS_014"), LS_015("LS_015"),
    LS_016("LS_016"), LS_017("LS_017"), LS_018("LS_018"), LS_019("LS_019"), LS_020("LS_020"),
    LS_021("LS_021"), LS_022("LS_022"), LS_023("LS_023"),
}
