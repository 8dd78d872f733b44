package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import androidx.compose.runtime.remember
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint
import com.caldatia.ls_map_android.data.remote.SurveyTaskReplyField
import com.caldatia.ls_map_android.data.remote.SurveyTaskTemplate
import com.caldatia.ls_map_android.data.remote.SurveyTaskTemplateField
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import org.osmdroid.util.GeoPoint

/**
 * Saves a setting screen's form: after each edit (a short pause later) while [enabled], and at
 * once on [flush] / [save] before the screen is left.
 */
class MarkingFormAutosave internal constructor() {
    internal var enabled = false
    internal var saver: suspend (Boolean) -> Long? = { null }
    private val saving = Mutex()

    /** One save at a time, so that a save after a create sees the new id and updates. */
    internal suspend fun run(showResult: Boolean): Long? = saving.withLock { saver(showResult) }

    /** Saves now when saving is allowed (a failure is shown); the result is the feature id or null. */
    suspend fun flush(): Long? = if (enabled) run(true) else null
    suspend fun save(): Long? = flush()
}

typealias SaveController = MarkingFormAutosave

/** The form's content, read in composition so that any edit restarts the autosave pause. */
private fun formSnapshot(model: MarkingViewModel, folderId: Long?) = listOf(
    model.getName(), model.getDescription(), model.getSelectedIcon(), model.buildFeatureJson(),
    model.photoUris.toList(), model.getSelectedTemplateId(), folderId,
)

@Composable
fun rememberMarkingFormAutosave(
    enabled: Boolean,
    model: MarkingViewModel,
    folderId: Long?,
    save: suspend (Boolean) -> Long?,
): MarkingFormAutosave {
    val autosave = remember { MarkingFormAutosave() }
    autosave.enabled = enabled
    autosave.saver = save
    val snapshot = formSnapshot(model, folderId)
    LaunchedEffect(enabled, snapshot) {
        if (enabled) {
            delay(AUTOSAVE_DELAY_MS)
            // A save that has started finishes even when an edit restarts the pause.
            withContext(NonCancellable) { autosave.run(false) }
        }
    }
    return autosave
}

/** The polygon screen's form of the same: [save] shows its own toasts. */
@Composable
fun rememberSaveController(canSave: Boolean, model: MarkingViewModel, folderId: Long?, save: suspend () -> Long?): SaveController =
    rememberMarkingFormAutosave(canSave, model, folderId) { save() }

private const val AUTOSAVE_DELAY_MS = 800L

/**
 * The point screen's saving and task-reply actions. [isDeleted] (the point was deleted from the
 * screen) stops every save; [save] stores the point (its flag: show toasts) and returns its id.
 */
class ReplyCallbacks internal constructor() {
    internal var isDeleted = false
    internal lateinit var model: MarkingViewModel
    internal var save: suspend (Boolean) -> Long? = { null }

    suspend fun saveDraft(): Long? = if (isDeleted) null else save(false)

    /** The reply template was changed on template_list: its fields are reloaded and stored. */
    suspend fun reloadTemplate() {
        model.loadAvailableTemplates()
        saveDraft()
    }

    /** A value passed up by the form (a route to open): the draft is stored before the route opens. */
    suspend fun updateReply(reply: String) {
        saveDraft()
    }

    suspend fun saveAndClose(taskPoint: SurveyTaskPoint?) {
        if (!isDeleted) save(true)
    }
}

@Composable
fun rememberReplyCallbacks(
    isDeleted: Boolean,
    model: MarkingViewModel,
    activeFeatureId: Long?,
    save: suspend (Boolean) -> Long?,
): ReplyCallbacks {
    val callbacks = remember { ReplyCallbacks() }
    callbacks.isDeleted = isDeleted
    callbacks.model = model
    callbacks.save = save
    return callbacks
}

/** The reply's field values, in the selected template's field order. */
fun ComparatorUtils.collectReplyFields(model: MarkingViewModel): List<SurveyTaskReplyField> =
    model.fieldList.value.mapNotNull { field ->
        val value: JsonElement = when (val v = model.fieldValues[field.fieldKey] ?: return@mapNotNull null) {
            is TextValue -> JsonPrimitive(v.value)
            is NumberValue -> JsonPrimitive(v.text)
            is DateValue -> JsonPrimitive(v.value)
            is MultiLineTextValue -> JsonPrimitive(v.value)
            is BoolValue -> JsonPrimitive(v.value)
            is Sensor2 -> JsonPrimitive(v.value)
            is MultiValues -> JsonArray().also { array -> v.values.forEach { array.add(it.toString()) } }
            else -> JsonPrimitive(v.toString())
        }
        SurveyTaskReplyField(field.fieldKey, field.label, value)
    }

/** A mark template as a task template (the .lstm type names, see MapTileUtils.toBuiltinTemplate). */
fun BuiltinTemplate.toSurveyTaskTemplate(): SurveyTaskTemplate = SurveyTaskTemplate(
    id, name, null,
    fields.map { f ->
        val type = when (f.type) {
            FieldType.NUMBER -> "number"
            FieldType.DATE -> "date"
            FieldType.LIST -> "select"
            FieldType.MULTI -> "multi-select"
            FieldType.SENSOR -> "sensor"
            FieldType.TEXTAREA -> "textarea"
            FieldType.BOOL -> "boolean"
            else -> "text"
        }
        SurveyTaskTemplateField(f.fieldKey, f.label, type, f.options, f.required)
    },
)

/** The feature's vertices (Point, LineString, or a Polygon's outer ring), empty when unreadable. */
val GeoFeature.coordinates: List<GeoPoint>
    get() = runCatching {
        val geometry = JSONObject(geometryJson)
        var c = geometry.getJSONArray("coordinates")
        if (geometry.optString("type") == "Point") return listOf(GeoPoint(c.getDouble(1), c.getDouble(0)))
        if (geometry.optString("type") == "Polygon") c = c.getJSONArray(0)
        List(c.length()) { GeoPoint(c.getJSONArray(it).getDouble(1), c.getJSONArray(it).getDouble(0)) }
    }.getOrDefault(emptyList())
