package com.caldatia.ls_map_android.ui.mark

import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caldatia.ls_map_android.data.model.DEFAULT_POLYGON_FILL_TRANSPARENCY_PERCENT
import com.caldatia.ls_map_android.data.model.DEFAULT_STROKE_WIDTH_DP
import com.caldatia.ls_map_android.data.model.EXTRA_JSON_KEY_FILL_COLOR_HEX
import com.caldatia.ls_map_android.data.model.EXTRA_JSON_KEY_ICON_COLOR_HEX
import com.caldatia.ls_map_android.data.model.EXTRA_JSON_KEY_POLYGON_FILL_TRANSPARENCY
import com.caldatia.ls_map_android.data.model.EXTRA_JSON_KEY_SHOW_NAME
import com.caldatia.ls_map_android.data.model.EXTRA_JSON_KEY_STROKE_WIDTH_DP
import com.caldatia.ls_map_android.data.model.FeaturePhotoMapMetadata
import com.caldatia.ls_map_android.data.model.parseFeaturePhotoMapMetadata
import com.caldatia.ls_map_android.data.model.putFeaturePhotoMapMetadata
import com.caldatia.ls_map_android.data.model.MarkTemplateEntity
import com.caldatia.ls_map_android.data.model.MarkTemplateFieldEntity
import com.caldatia.ls_map_android.data.model.MarkTemplateWithFields
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint
import unnamed.ActionType
import unnamed.BuiltInIcon
import unnamed.MapTileUtils
import unnamed.ApplyMode
import unnamed.BoolValue
import unnamed.BuiltinTemplate
import unnamed.BuiltinTemplateSeeder
import unnamed.DateValue
import unnamed.FieldType
import unnamed.FieldValue
import unnamed.IconChoice
import unnamed.FailureResult
import unnamed.ImportResult
import unnamed.ResultWrapper
import unnamed.LstmPackage
import unnamed.LstmTemplateCodec
import unnamed.MultiLineTextValue
import unnamed.MultiValues
import unnamed.NumberValue
import unnamed.Sensor2
import unnamed.TemplateDefinition
import unnamed.TemplateField
import unnamed.TemplateRepository
import unnamed.TextValue
import java.time.Instant

/**
 * State of the marking form (name, icon, colours, template values, photos) and the template
 * library (seeded built-ins, custom and project templates, .lstm import/export). Every template
 * write goes through [repository], which records it for sync.
 */
class MarkingViewModel(@JvmField val repository: TemplateRepository) : ViewModel() {

    /** All templates, kept live from Room. */
    @JvmField val templates = mutableStateListOf<BuiltinTemplate>()

    private val selectedTemplateIdState = mutableStateOf<String?>(null)
    @get:JvmName("selectedTemplateIdValue")
    val selectedTemplateId: String? get() = selectedTemplateIdState.value
    fun getSelectedTemplateId(): String? = selectedTemplateIdState.value
    fun setSelectedTemplateId(id: String?) { selectedTemplateIdState.value = id }
    // toList() is the list's current snapshot: read from IO while the main thread may reload the list.
    fun getSelectedTemplate(): BuiltinTemplate? = templates.toList().firstOrNull { it.id == selectedTemplateIdState.value }

    /** Values of the selected template's fields, keyed by TemplateField.fieldKey. */
    @JvmField val fieldValues = mutableStateMapOf<String, FieldValue>()
    @JvmField val fieldList = mutableStateOf<List<TemplateField>>(emptyList())

    /** .lstm project packages already imported, by "userId:projectId" (see importProjectTemplates). */
    @JvmField val pendingFieldMap = mutableMapOf<String, String>()

    // Name and label flags; MarkingCallback writes these states, the form reads the getters.
    @JvmField val customLabel = mutableStateOf("")
    @JvmField val descriptionText = mutableStateOf("")
    @JvmField val showCenterLabel = mutableStateOf(true)
    @JvmField val showAdditionalTextWithoutIcon = mutableStateOf(false)
    @JvmField val cornerColorMarkersEnabled = mutableStateOf(false)
    fun getName(): String = customLabel.value
    fun getDescription(): String = descriptionText.value
    fun getShowName(): Boolean = showCenterLabel.value

    // Icon and colours.
    @JvmField val selectedIcon = mutableStateOf(IconChoice())
    @JvmField val customIconName = mutableStateOf("")
    @JvmField val iconColorHex = mutableStateOf(DEFAULT_COLOR_HEX)
    @JvmField val polygonFillColorHex = mutableStateOf(DEFAULT_COLOR_HEX)
    @JvmField val polygonFillTransparency = mutableStateOf(DEFAULT_POLYGON_FILL_TRANSPARENCY_PERCENT)
    /** The line width slider's state (MarkingCallback 2 writes it under this name). */
    @JvmField val labelOffsetDp = mutableStateOf(DEFAULT_STROKE_WIDTH_DP)
    @JvmField val recentColors = mutableStateListOf<String>()
    fun getIconStyle(): IconChoice = selectedIcon.value
    fun getSelectedIcon(): IconChoice = selectedIcon.value
    fun getIconColorHex(): String = iconColorHex.value
    fun getStrokeWidthDp(): Float = labelOffsetDp.value
    fun getPolygonFillTransparency(): Int = polygonFillTransparency.value

    // Location and attachments.
    @JvmField val latitude = mutableStateOf<Double?>(null)
    @JvmField val longitude = mutableStateOf<Double?>(null)
    @JvmField val photoUris = mutableStateListOf<Uri>()
    /** Bearing and place of each camera photo, by its uri (written to extraJson "photoMapMarkers"). */
    @JvmField val photoMetadata = mutableMapOf<String, FeaturePhotoMapMetadata>()

    init {
        viewModelScope.launch {
            // Built-in templates are written on the first start, when the table is still empty.
            if (repository.dao.countTemplates() == 0) {
                BuiltinTemplateSeeder().seedBuiltinTemplates(this@MarkingViewModel)
            }
        }
        viewModelScope.launch {
            repository.dao.getTemplatesWithFields().collect { rows -> showTemplates(rows) }
        }
    }

    private fun showTemplates(rows: List<MarkTemplateWithFields>) {
        val list = rows.map { fromEntity(it) }.sortedWith(compareBy({ !it.isCommon }, { it.order }))
        // The selected template Room lacks (a task point's, added by loadGeoData or applyTaskTemplate) stays while selected.
        val taskTemplate = getSelectedTemplate()?.takeIf { selected -> list.none { it.id == selected.id } }
        templates.clear()
        templates.addAll(list)
        taskTemplate?.let { templates.add(it) }
        getSelectedTemplate()?.let { fieldList.value = it.fields }
    }

    /** Reloads [templates] from Room (after a delete or an import). */
    suspend fun loadMyTemplates() {
        showTemplates(repository.dao.getTemplatesWithFieldsSnapshot())
    }

    /** Keeps the form's field list in step with the selected template, dropping a vanished selection. */
    suspend fun loadAvailableTemplates() {
        val selected = getSelectedTemplate()
        if (selected == null && selectedTemplateIdState.value != null) {
            selectedTemplateIdState.value = null
        }
        fieldList.value = selected?.fields.orEmpty()
    }

    /** Selects a template: its fields take their default values, earlier values are dropped. */
    fun selectTemplate(id: String) {
        selectedTemplateIdState.value = id
        val fields = getSelectedTemplate()?.fields.orEmpty()
        fieldList.value = fields
        fieldValues.clear()
        for (field in fields) {
            defaultValueOf(field)?.let { fieldValues[field.fieldKey] = it }
        }
    }

    fun updateFieldValue(key: String, value: FieldValue) {
        fieldValues[key] = value
    }

    fun setLocation(lat: Double, lon: Double) {
        latitude.value = lat
        longitude.value = lon
    }

    fun getLocationText(): String {
        val lat = latitude.value ?: return ""
        val lon = longitude.value ?: return ""
        return String.format(java.util.Locale.US, "%.6f, %.6f", lat, lon)
    }

    fun applyLineColorHex(hex: String) {
        val normalized = normalizeColorHex(hex) ?: return
        iconColorHex.value = normalized
        addRecentColor(normalized)
    }

    fun addRecentColor(hex: String) {
        recentColors.remove(hex)
        recentColors.add(0, hex)
        while (recentColors.size > MAX_RECENT_COLORS) recentColors.removeAt(recentColors.size - 1)
    }

    /** A photo or file picked from the gallery joins the attachments (at most 99). */
    fun handlePickedUri(uri: Uri?) {
        if (uri == null || photoUris.size >= MAX_ATTACHMENTS || uri in photoUris) return
        photoUris.add(uri)
    }

    /** Attachment entries of the stored feature that are objects (synced attachments: uuid, sys_file_id, name), saved back as they are. */
    private var storedAttachmentObjects = listOf<JSONObject>()

    fun serializePhotoUris(): String = JSONArray(photoUris.map { it.toString() } + storedAttachmentObjects).toString()

    /** The stored feature's extraJson (loadGeoData): keys the form does not own (mapVisible, editable ...) are saved back. */
    private var storedExtra = JSONObject()

    /** The stored feature's "fields" entries that no field of its template holds (CSV columns, another device's template), saved back as they are. */
    private var storedCustomFieldObjects = listOf<JSONObject>()

    /** The feature's extraJson: its style under the FeatureStyleKt keys. */
    fun buildFeatureJson(): String = JSONObject(storedExtra.toString())
        .put("templateId", selectedTemplateIdState.value)
        .put("fields", JSONArray().also { fields ->
            for (field in fieldList.value) {
                val value = when (val v = fieldValues[field.fieldKey] ?: continue) {
                    is TextValue -> v.value
                    is NumberValue -> v.text
                    is DateValue -> v.value
                    is MultiLineTextValue -> v.value
                    is BoolValue -> v.value.toString()
                    is MultiValues -> JSONArray(v.values.map { it.toString() })
                    is Sensor2 -> v.value
                    else -> v.toString()
                }
                fields.put(JSONObject().put("fieldId", field.fieldKey).put("name", field.label).put("type", field.type.name).put("value", value))
            }
            val keys = fieldList.value.map { it.fieldKey }.toSet()
            storedCustomFieldObjects.filter { it.optString("fieldId") !in keys }.forEach { fields.put(it) }
        })
        .put(EXTRA_JSON_KEY_ICON_COLOR_HEX, iconColorHex.value)
        .put(EXTRA_JSON_KEY_FILL_COLOR_HEX, polygonFillColorHex.value)
        .put(EXTRA_JSON_KEY_POLYGON_FILL_TRANSPARENCY, polygonFillTransparency.value)
        .put(EXTRA_JSON_KEY_STROKE_WIDTH_DP, labelOffsetDp.value.toDouble())
        .put(EXTRA_JSON_KEY_SHOW_NAME, showCenterLabel.value)
        .also { putFeaturePhotoMapMetadata(it, photoUris.mapNotNull { u -> photoMetadata[u.toString()] }) }
        .toString()

    /** Imports an .lstm package ([project]: the project sync's); [callback] gets the Result<ImportResult> on the main thread. */
    @JvmOverloads
    fun importLstm(pkg: LstmPackage, modes: Map<String, ApplyMode>, callback: (Any?) -> Any?, project: Boolean = false) {
        viewModelScope.launch {
            val result = runCatching { importTemplates(this@MarkingViewModel, pkg, modes, project) }
            loadMyTemplates()
            // The callers (ToastCallback) read the project's boxed Result form.
            callback(ResultWrapper(result.getOrElse { FailureResult(it) }))
        }
    }

    fun launchImport(pkg: LstmPackage, modes: Map<String, ApplyMode>, callback: (Any?) -> Any?) =
        importLstm(pkg, modes, callback, true)

    /** The .lstm text of the chosen custom templates (all custom ones for a null or empty choice). */
    fun exportTemplates(ids: Collection<*>?): String {
        val chosen = templates.filter { !it.isBuiltin && (ids.isNullOrEmpty() || it.id in ids) }
        val array = JSONArray()
        for (template in chosen) array.put(definitionJson(LstmTemplateCodec.toFileTemplate(template)))
        return JSONObject()
            .put("format", "lstm")
            .put("version", 1)
            .put("exportedAt", Instant.now().toString())
            .put("templates", array)
            .toString(2)
    }

    fun buildExportText(ids: Collection<*>?): String = exportTemplates(ids)

    // The names the marking screens and route classes read the form by (MarkingScreens.kt,
    // SurveyRouteContent, MapLineScreen, SurveyMapRoute).
    @get:JvmName("nameState") val name: String get() = customLabel.value
    @get:JvmName("descriptionState") val description: String get() = descriptionText.value
    @get:JvmName("iconStyleState") val iconStyle: IconChoice get() = selectedIcon.value
    @get:JvmName("templateFieldValuesState") val templateFieldValues: Map<String, FieldValue> get() = fieldValues
    @get:JvmName("pendingPhotoUrisState") val pendingPhotoUris: MutableList<Uri> get() = photoUris
    @get:JvmName("fillColorHexState") val fillColorHex get() = polygonFillColorHex
    fun nameValue(): String = customLabel.value
    fun descriptionValue(): String = descriptionText.value
    fun selection(): IconChoice = selectedIcon.value
    fun colorValue(): String = iconColorHex.value
    fun widthValue(): Float = labelOffsetDp.value
    fun opacityValue(): Int = polygonFillTransparency.value
    fun setIconStyle(choice: IconChoice) { selectedIcon.value = choice }
    fun setIconColorHex(hex: String) = applyLineColorHex(hex)
    fun setIconOpacity(percent: Int) { polygonFillTransparency.value = percent.coerceIn(0, 100) }
    fun setFillColorHex(hex: String) {
        val normalized = normalizeColorHex(hex) ?: return
        polygonFillColorHex.value = normalized
        addRecentColor(normalized)
    }

    /** A stored feature from a project base folder is shown read-only (ProjectBaseDetails). */
    @JvmField val isProjectBaseLayer = mutableStateOf(false)
    @JvmField var projectName: String = ""
    @JvmField var projectDescription: String = ""
    /** Values of the stored feature that no field of its template holds. */
    @JvmField val customFields = mutableStateListOf<CustomField>()
    data class CustomField(val label: String, val value: String)
    /** The stored feature whose values the form holds (loadGeoData), null for a new mark; a view model made anew after Android killed the app holds none. */
    @JvmField var loadedFeatureId: Long? = null

    /**
     * Readies the form when a setting screen opens at ([lat], [lon]). A new mark starts from an
     * empty form with [templateId] (the route's default template) selected; a stored one
     * ([existing]) keeps what loadGeoData put in the form.
     */
    fun preparePendingMark(lat: Double, lon: Double, existing: Boolean, templateId: String? = null) {
        setLocation(lat, lon)
        if (existing) return
        loadedFeatureId = null
        storedExtra = JSONObject()
        storedAttachmentObjects = emptyList()
        storedCustomFieldObjects = emptyList()
        customLabel.value = ""
        descriptionText.value = ""
        showCenterLabel.value = true
        selectedIcon.value = IconChoice()
        iconColorHex.value = DEFAULT_COLOR_HEX
        polygonFillColorHex.value = DEFAULT_COLOR_HEX
        polygonFillTransparency.value = DEFAULT_POLYGON_FILL_TRANSPARENCY_PERCENT
        labelOffsetDp.value = DEFAULT_STROKE_WIDTH_DP
        photoUris.clear()
        photoMetadata.clear()
        fieldValues.clear()
        customFields.clear()
        isProjectBaseLayer.value = false
        selectedTemplateIdState.value = null
        fieldList.value = emptyList()
        templateId?.let { selectTemplate(it) }
    }

    /** Fills the form from a stored feature; its attribute values sit in extraJson "fields" (fieldId, name, type, value). */
    fun loadGeoData(feature: GeoFeature, taskPoint: SurveyTaskPoint?) {
        loadedFeatureId = feature.id
        customLabel.value = feature.name
        descriptionText.value = feature.description
        selectedIcon.value = IconChoice(
            feature.iconBuiltIn?.let { name -> BuiltInIcon.entries.firstOrNull { it.name == name } },
            null,
            feature.iconUri?.let { Uri.parse(it) },
        )
        photoUris.clear()
        val objects = ArrayList<JSONObject>()
        runCatching { JSONArray(feature.attachmentsJson) }.getOrNull()?.let { json ->
            for (i in 0 until json.length()) {
                val item = json.optJSONObject(i)
                if (item != null) objects.add(item) else photoUris.add(Uri.parse(json.getString(i)))
            }
        }
        storedAttachmentObjects = objects
        photoMetadata.clear()
        photoMetadata.putAll(parseFeaturePhotoMapMetadata(feature.extraJson))
        val extra = runCatching { JSONObject(feature.extraJson) }.getOrDefault(JSONObject())
        storedExtra = extra
        // A feature of the project's base map (ProjectBaseLayerSyncJob marks it) opens read-only.
        isProjectBaseLayer.value = extra.optBoolean("projectBaseLayer", false)
        projectName = feature.name
        projectDescription = feature.description
        // A key the feature lacks takes the form's default, not the previous feature's value.
        iconColorHex.value = normalizeColorHex(extra.optString(EXTRA_JSON_KEY_ICON_COLOR_HEX)) ?: DEFAULT_COLOR_HEX
        polygonFillColorHex.value = normalizeColorHex(extra.optString(EXTRA_JSON_KEY_FILL_COLOR_HEX)) ?: DEFAULT_COLOR_HEX
        polygonFillTransparency.value = if (extra.has(EXTRA_JSON_KEY_POLYGON_FILL_TRANSPARENCY)) extra.optInt(EXTRA_JSON_KEY_POLYGON_FILL_TRANSPARENCY) else DEFAULT_POLYGON_FILL_TRANSPARENCY_PERCENT
        labelOffsetDp.value = if (extra.has(EXTRA_JSON_KEY_STROKE_WIDTH_DP)) extra.optDouble(EXTRA_JSON_KEY_STROKE_WIDTH_DP).toFloat() else DEFAULT_STROKE_WIDTH_DP
        showCenterLabel.value = extra.optBoolean(EXTRA_JSON_KEY_SHOW_NAME, true)
        val templateId = feature.templateId ?: taskPoint?.template?.id
        selectedTemplateIdState.value = templateId
        taskPoint?.template?.takeIf { it.id == templateId && templates.none { t -> t.id == it.id } }?.let { templates.add(with(MapTileUtils) { it.toBuiltinTemplate() }) }
        fieldList.value = getSelectedTemplate()?.fields.orEmpty()
        fieldValues.clear()
        customFields.clear()
        val unmatched = ArrayList<JSONObject>()
        val stored = extra.optJSONArray("fields") ?: JSONArray()
        val keys = fieldList.value.associateBy { it.fieldKey }
        for (i in 0 until stored.length()) {
            val item = stored.optJSONObject(i) ?: continue
            val key = item.optString("fieldId")
            val value = item.opt("value")
            val text = if (value is JSONArray) List(value.length()) { value.optString(it) }.joinToString("|") else item.optString("value")
            val field = keys[key]
            if (field == null) { customFields.add(CustomField(item.optString("name").ifBlank { key }, text)); unmatched.add(item) }
            else fieldValues[key] = when (field.type) {
                FieldType.MULTI -> MultiValues(text.split("|").filter { it.isNotEmpty() }.toSet())
                FieldType.NUMBER -> NumberValue(text)
                FieldType.DATE -> DateValue(text)
                FieldType.TEXTAREA -> MultiLineTextValue(text)
                FieldType.BOOL -> BoolValue(text.toBoolean())
                else -> TextValue(text)
            }
        }
        storedCustomFieldObjects = unmatched
    }

    /** A task point's own template is selected for its reply when the form has none yet. */
    fun applyTaskTemplate(taskPoint: SurveyTaskPoint?) {
        val template = taskPoint?.template ?: return
        if (selectedTemplateIdState.value != null) return
        if (templates.none { it.id == template.id }) templates.add(with(MapTileUtils) { template.toBuiltinTemplate() })
        selectTemplate(template.id)
    }

    companion object {
        const val DEFAULT_COLOR_HEX = "#FF1976D2"
        const val MAX_RECENT_COLORS = 10
        const val MAX_ATTACHMENTS = 99

        /** "#RGB", "RRGGBB", "#AARRGGBB" ... to "#AARRGGBB" upper case; null when not a colour. */
        @JvmStatic
        fun normalizeColorHex(hex: String?): String? {
            val digits = hex?.trim()?.removePrefix("#")?.uppercase() ?: return null
            if (!digits.all { it in '0'..'9' || it in 'A'..'F' }) return null
            return when (digits.length) {
                3 -> "#FF" + digits.map { "$it$it" }.joinToString("")
                6 -> "#FF$digits"
                8 -> "#$digits"
                else -> null
            }
        }

        /**
         * Writes the package's templates through the repository. A template whose id exists is
         * skipped, overwritten or saved as a copy as [modes] says (default OVERWRITE); built-in and
         * project templates are never overwritten by a file. Project packages ([project], from the
         * project sync) are saved without a sync record.
         */
        @JvmStatic
        suspend fun importTemplates(viewModel: MarkingViewModel, pkg: LstmPackage, modes: Map<String, ApplyMode>, project: Boolean = false): ImportResult {
            val existing = viewModel.repository.dao.getTemplatesWithFieldsSnapshot().associateBy { it.template.id }
            var added = 0
            var overwritten = 0
            var copied = 0
            var skipped = 0
            for (definition in pkg.templates) {
                var template = LstmTemplateCodec.toBuiltinTemplate(definition)
                val old = existing[template.id]
                when {
                    old == null -> added++
                    else -> when (modes[template.id] ?: ApplyMode.OVERWRITE) {
                        ApplyMode.SKIP -> { skipped++; continue }
                        ApplyMode.OVERWRITE -> {
                            if (old.template.builtIn || (!project && old.template.id.startsWith("project_"))) {
                                skipped++; continue
                            }
                            template = template.copy(isCommon = old.template.isCommon)
                            overwritten++
                        }
                        ApplyMode.COPY -> {
                            template = template.copy(id = template.id + "_copy_" + System.currentTimeMillis(), name = template.name + "（副本）")
                            copied++
                        }
                    }
                }
                // A copy has an id of its own: the original's fields are not deleted.
                val deleted = old?.takeIf { it.template.id == template.id }?.fields?.map { it.id }.orEmpty() - toFieldEntities(template).map { it.id }.toSet()
                viewModel.repository.saveTemplate(toTemplateEntity(template), toFieldEntities(template), !project, deleted)
            }
            return ImportResult(added, overwritten, copied, skipped)
        }

        @JvmStatic
        fun toTemplateEntity(template: BuiltinTemplate): MarkTemplateEntity = MarkTemplateEntity(
            configJson = template.config,
            id = template.id,
            name = template.name,
            description = template.description,
            builtIn = template.isBuiltin,
            isCommon = template.isCommon,
        )

        /** Field rows: id "templateId::fieldKey", name = fieldKey, the label kept in the config JSON. */
        @JvmStatic
        fun toFieldEntities(template: BuiltinTemplate): ArrayList<MarkTemplateFieldEntity> =
            template.fields.mapIndexedTo(ArrayList()) { index, field ->
                MarkTemplateFieldEntity(
                    configJson = JSONObject(field.config).put("label", field.label).toString(),
                    id = template.id + "::" + field.fieldKey,
                    templateId = template.id,
                    name = field.fieldKey,
                    type = field.type.name,
                    optionsJson = JSONArray(field.options).toString(),
                    sensorType = field.sensorType?.name,
                    sortOrder = index,
                )
            }

        private fun fromEntity(row: MarkTemplateWithFields): BuiltinTemplate {
            val fields = row.fields.sortedBy { it.sortOrder }.map { entity ->
                val config = JSONObject(entity.configJson)
                val label = config.optString("label", entity.name)
                config.remove("label")
                val options = JSONArray(entity.optionsJson).let { json -> List(json.length()) { json.optString(it) } }
                TemplateField(
                    config.toString(), entity.name, label,
                    runCatching { FieldType.valueOf(entity.type) }.getOrDefault(FieldType.TEXT),
                    options,
                    entity.sensorType?.let { name -> runCatching { ActionType.valueOf(name) }.getOrNull() },
                )
            }
            val t = row.template
            return BuiltinTemplate(t.configJson, t.id, t.name, t.description, t.builtIn, t.isCommon, fields)
        }

        private fun defaultValueOf(field: TemplateField): FieldValue? {
            val value = field.defaultValue.takeIf { it.isNotEmpty() } ?: return null
            return when (field.type) {
                FieldType.NUMBER -> NumberValue(value)
                FieldType.DATE -> DateValue(value)
                FieldType.TEXTAREA -> MultiLineTextValue(value)
                FieldType.BOOL -> BoolValue(value.toBoolean())
                FieldType.MULTI -> MultiValues(value.split("|").filter { it.isNotEmpty() }.toSet())
                else -> TextValue(value)
            }
        }

        private fun definitionJson(definition: TemplateDefinition): JSONObject {
            val fields = JSONArray()
            for (f in definition.fields) {
                fields.put(
                    JSONObject()
                        .put("id", f.id).put("fieldKey", f.fieldKey).put("label", f.label)
                        .put("fieldType", f.fieldType).put("required", f.required)
                        .put("sortOrder", f.sortOrder).put("options", JSONArray(f.options))
                        .put("defaultValue", f.defaultValue).put("sensorType", f.sensorType ?: JSONObject.NULL)
                        .put("config", JSONObject(f.config))
                )
            }
            return JSONObject()
                .put("id", definition.id).put("name", definition.name)
                .put("description", definition.description).put("category", definition.category)
                .put("config", JSONObject(definition.config)).put("fields", fields)
        }
    }
}
