package unnamed

/**
 * R8 gathered unrelated static helpers under this name; each member hands on to where the
 * project or the library declares it.
 */
object MapUtils {
    private const val DESCRIPTION_MARK = "LS Map 要素"

    /** The balloon text of an exported feature without a template: its own description, which the reader takes back, else type, task, time. */
    @JvmStatic fun describe(feature: com.caldatia.ls_map_android.data.model.GeoFeature): String = if (feature.description.isNotBlank()) feature.description else buildString {
        append(DESCRIPTION_MARK).append("\n类型：").append(feature.type.name)
        if (feature.taskName.isNotBlank()) append("\n任务：").append(feature.taskName)
        append("\n时间：").append(java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(java.util.Date(feature.createdAt)))
    }

    /** Whether a KML description is one describe() wrote, which is not imported as the feature's own text. */
    @JvmStatic fun isGeneratedDescription(text: String?): Boolean = text?.trim()?.startsWith(DESCRIPTION_MARK) == true

    /** Copies input to out, reporting the bytes copied so far after each chunk; returns the total. */
    @JvmStatic fun copyWithProgress(input: java.io.InputStream, out: java.io.OutputStream, onProgress: (Long) -> Any?): Long {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var total = 0L
        while (true) {
            val n = input.read(buffer)
            if (n < 0) break
            out.write(buffer, 0, n)
            total += n
            onProgress(total)
        }
        return total
    }
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun createNavArgument(name: String, builder: kotlin.jvm.functions.Function1<*, *>): androidx.navigation.NamedNavArgument =
        androidx.navigation.navArgument(name, builder as androidx.navigation.NavArgumentBuilder.() -> Unit)
    /** R8 string-concatenation outlines: a + b + c. */
    @JvmStatic fun concat(a: String?, b: String?, c: String?): String = a + b + c
    /** CameraX Logger tag check; the quirk loader's log lines were stripped, the call stays. */
    @JvmStatic fun truncateTag(tag: String): Boolean = androidx.camera.core.Logger.isDebugEnabled(tag)
    @JvmStatic fun concatWrapped(a: String?, b: String?, c: String?): String = a + b + c
    @JvmStatic fun textField(key: String, label: String): TemplateField = SurveyTemplates.textField(key, label)
    @JvmStatic fun numberField(key: String, label: String): TemplateField = SurveyTemplates.numberField(key, label)
    @JvmStatic fun textAreaField(key: String, label: String): TemplateField = SurveyTemplates.textAreaField(key, label)
    @JvmStatic fun selectField(key: String, label: String, options: List<String>): TemplateField = SurveyTemplates.listField(key, label, options)
}
