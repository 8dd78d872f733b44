package unnamed

/**
 * Kinds of template field. The editor's type dropdown and LstmTemplateCodec.toFileTemplate follow
 * this declaration order (ordinal 0 = "text" ... 7 = "sensor").
 */
enum class FieldType(@JvmField val label: String) {
    TEXT("文本"),
    TEXTAREA("多行文本"),
    DATE("日期"),
    BOOL("是/否"),
    NUMBER("数字"),
    LIST("单选"),
    MULTI("多选"),
    SENSOR("传感器"),
}
