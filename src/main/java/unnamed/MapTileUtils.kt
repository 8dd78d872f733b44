package unnamed

import com.caldatia.ls_map_android.data.remote.SurveyTaskTemplate
import org.json.JSONObject

/** Template conversions the task code calls through this name. */
object MapTileUtils {
    /** foundation Spacer under this name (R8-merged holder). */
    @JvmStatic @androidx.compose.runtime.Composable fun spacer(modifier: androidx.compose.ui.Modifier) = androidx.compose.foundation.layout.Spacer(modifier)

    /** A task point's template as a mark template; field types use the .lstm names, unknown ones become text. */
    fun SurveyTaskTemplate.toBuiltinTemplate(): BuiltinTemplate = BuiltinTemplate(
        id = id, name = name, description = "", isBuiltin = false, isCommon = false,
        fields = fields.map { f ->
            val type = when (f.type) {
                "number" -> FieldType.NUMBER
                "date" -> FieldType.DATE
                "select" -> FieldType.LIST
                "multi-select" -> FieldType.MULTI
                "sensor" -> FieldType.SENSOR
                "textarea" -> FieldType.TEXTAREA
                "boolean" -> FieldType.BOOL
                else -> FieldType.TEXT
            }
            val config = (f.config?.let { JSONObject(it.toString()) } ?: JSONObject()).put("required", f.required)
            TemplateField(config.toString(), f.id, f.label, type, f.options)
        }
    )
}
