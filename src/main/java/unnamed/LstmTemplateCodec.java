/*
 * parse checks the root for the lstm format marker and version 1. It builds a TemplateDefinition
 * with FieldDto entries for every template, rejects ids repeated anywhere in the file and returns
 * an LstmPackage. toBuiltinTemplate maps string field types to FieldType and folds required and
 * defaultValue into each field's config JSON. toFileTemplate reads those two values back out of
 * that config. Sensor types travel as ActionType names, and every validation failure surfaces as
 * an IllegalArgumentException.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * .lstm 模板文件的解析与校验，以及 .lstm 模板与 BuiltinTemplate 之间的双向转换。
 */
public abstract class LstmTemplateCodec {

    /**
     * The accepted fieldType strings; the match is exact and case-sensitive, and toBuiltinTemplate
     * has a case for each one.
     */
    public static final Set VALID_FIELD_TYPES = kotlin.collections.ArraysKt.toSet(new String[]{
            "text", "number", "date", "select", "multi-select", "sensor", "textarea", "boolean"
    });
    public static final Set SENSOR_TYPES;

    static {
        // SENSOR_TYPES holds the name() of every ActionType constant, so an imported sensorType
        // string is accepted exactly when ActionType.valueOf would resolve it.
        ActionType[] actionTypes = ActionType.values();
        ArrayList<String> names = new ArrayList<>(actionTypes.length);
        for (ActionType actionType : actionTypes) {
            names.add(actionType.name());
        }
        SENSOR_TYPES = ListUtils2.toSet(names);
    }

    public static LstmPackage parse(String json) throws JSONException {
        JSONObject root;
        try {
            root = new JSONObject(json);
        } catch (Exception e) {
            // Any parse exception is replaced, so the caller sees only this message and not the
            // JSON error position.
            throw new IllegalArgumentException("不是有效的 JSON");
        }

        if (!Intrinsics.areEqual(root.optString("format"), "lstm")) {
            throw new IllegalArgumentException("不是 lstm 模板文件");
        }
        // A missing or non-numeric version reads as -1 and is rejected along with every version
        // other than 1.
        if (root.optInt("version", -1) != 1) {
            throw new IllegalArgumentException("不支持的 lstm 版本：" + root.opt("version"));
        }

        JSONArray templatesJson = root.optJSONArray("templates");
        if (templatesJson == null || templatesJson.length() == 0) {
            throw new IllegalArgumentException("文件中没有模板");
        }

        List<TemplateDefinition> templates = new ArrayList<>(templatesJson.length());
        int templateCount = templatesJson.length();
        for (int t = 0; t < templateCount; t++) {
            JSONObject tpl = templatesJson.getJSONObject(t);
            // A template counts as builtin either through the isBuiltin flag or through the
            // builtin_template_ id prefix, and either case aborts the whole import.
            if (tpl.optBoolean("isBuiltin", false)) {
                throw new IllegalArgumentException("内置模板不可导入");
            }
            String templateId = tpl.optString("id");
            if (StringsKt.isBlank(templateId)) {
                // Template positions in messages are 1-based, so the first template is reported as
                // 1.
                throw new IllegalArgumentException("模板 " + (t + 1) + " id 无效");
            }
            if (StringParser.startsWith(templateId, "builtin_template_", false)) {
                throw new IllegalArgumentException("内置模板不可导入");
            }
            String templateName = tpl.optString("name");
            if (StringsKt.isBlank(templateName)) {
                throw new IllegalArgumentException("模板 " + (t + 1) + " 名称无效");
            }

            JSONArray fieldsJson = tpl.optJSONArray("fields");
            if (fieldsJson == null) {
                throw new IllegalArgumentException(TextJoin.join("模板「", templateId, "」缺少 fields"));
            }
            List<FieldDto> fields = new ArrayList<>(fieldsJson.length());
            int fieldCount = fieldsJson.length();
            for (int fIdx = 0; fIdx < fieldCount; fIdx++) {
                JSONObject f = fieldsJson.getJSONObject(fIdx);
                String fieldType = f.optString("fieldType");
                // A blank or unlisted fieldType fails the whole file, for example "Text" because
                // the match is case-sensitive.
                if (StringsKt.isBlank(fieldType) || !VALID_FIELD_TYPES.contains(fieldType)) {
                    throw new IllegalArgumentException("字段 " + (fIdx + 1) + " 类型未知：" + fieldType);
                }
                String fieldId = f.optString("id");
                String fieldKey = f.optString("fieldKey");
                String label = f.optString("label");
                // All three of id, fieldKey and label must be non-blank; a single blank one
                // rejects the field.
                if (StringsKt.isBlank(fieldId) || StringsKt.isBlank(fieldKey) || StringsKt.isBlank(label)) {
                    throw new IllegalArgumentException("字段 " + (fIdx + 1) + " 缺少 id/fieldKey/label");
                }

                // A missing options array becomes an empty list. Entries that fail the StringsKt.isBlank
                // check are dropped and the rest keep their order.
                JSONArray list = f.optJSONArray("options");
                List options;
                if (list == null) {
                    options = EmptyFieldList.INSTANCE;
                } else {
                    options = new ArrayList<String>();
                    int optionCount = list.length();
                    for (int o = 0; o < optionCount; o++) {
                        String option = list.optString(o);
                        if (!StringsKt.isBlank(option)) {
                            options.add(option);
                        }
                    }
                }

                // A JSON null is treated as no sensor type, as is a value that fails the StringsKt.isBlank
                // check.
                String sensorTypeName = (f.isNull("sensorType") || StringsKt.isBlank(f.optString("sensorType"))) ? null : f.optString("sensorType");
                // 传感器字段未给出有效类型时，退而取第一个选项
                String normalizedSensorType = null;
                // Example: a sensor field with sensorType null and options ["X", ...] gets X only
                // if X is an ActionType name, otherwise null; for non-sensor fields the value is
                // always null.
                if (Intrinsics.areEqual(fieldType, "sensor")) {
                    if (sensorTypeName != null && SENSOR_TYPES.contains(sensorTypeName)) {
                        normalizedSensorType = sensorTypeName;
                    } else {
                        String fallback = (String) ListUtils2.firstOrNull(options);
                        if (fallback != null && SENSOR_TYPES.contains(fallback)) {
                            normalizedSensorType = fallback;
                        }
                    }
                }

                JSONObject innerConfig = f.optJSONObject("config");
                String configString;
                // optJSONObject yields null for a missing config or a non-object value, and both
                // cases store the text "{}".
                if (innerConfig == null || (configString = innerConfig.toString()) == null) {
                    configString = "{}";
                }
                // sortOrder defaults to the field's position in the array; sensor fields get an
                // empty options list once the options have served as the sensor fallback above.
                fields.add(new FieldDto(
                        configString,
                        fieldId,
                        fieldKey,
                        label,
                        fieldType,
                        f.optBoolean("required", false),
                        f.optInt("sortOrder", fIdx),
                        Intrinsics.areEqual(fieldType, "sensor") ? EmptyFieldList.INSTANCE : options,
                        f.optString("defaultValue"),
                        normalizedSensorType
                ));
            }

            // The template config is normalized the same way as a field config, falling back to
            // "{}".
            JSONObject innerConfig = tpl.optJSONObject("config");
            String configString;
            if (innerConfig == null || (configString = innerConfig.toString()) == null) {
                configString = "{}";
            }

            // A blank or missing category becomes 自定义; a missing description is stored as an empty
            // string by optString.
            templates.add(new TemplateDefinition(
                    configString,
                    templateId,
                    templateName,
                    tpl.optString("description"),
                    StringsKt.isBlank(tpl.optString("category")) ? "自定义" : tpl.optString("category"),
                    fields
            ));
        }

        // 文件内 id 不能重复
        HashSet<String> seenTemplateIds = new HashSet<>();
        // Field ids share one set across every template, so two templates reusing the same field
        // id also fail.
        HashSet<String> seenFieldIds = new HashSet<>();
        for (TemplateDefinition td : templates) {
            if (!seenTemplateIds.add(td.id)) {
                throw new IllegalArgumentException("文件内模板 id 重复：" + td.id);
            }
            for (FieldDto fd : (List<FieldDto>) td.fields) {
                if (!seenFieldIds.add(fd.id)) {
                    throw new IllegalArgumentException("文件内字段 id 重复：" + fd.id);
                }
            }
        }

        // A blank exportedAt is replaced with the current instant in ISO-8601 form, so the package
        // always carries a timestamp.
        String exportedAt = root.optString("exportedAt");
        if (StringsKt.isBlank(exportedAt)) {
            exportedAt = Instant.now().toString();
            Intrinsics.checkNotNullExpressionValue(exportedAt, "toString(...)");
        }
        return new LstmPackage("lstm", 1, exportedAt, templates);
    }

    /**
     * Builds a non-builtin template from a parsed definition; the fields keep fieldKey and label,
     * but FieldDto id and sortOrder are not carried over, so list order decides field order.
     */
    public static BuiltinTemplate toBuiltinTemplate(TemplateDefinition definition) throws JSONException {
        Iterable definitionFields = definition.fields;
        ArrayList fields = new ArrayList<>(CollectionHelpers.sizeOrDefault(definitionFields, 10));

        for (FieldDto f : (Iterable<FieldDto>) definitionFields) {
            String fieldTypeText = f.fieldType;
            FieldType type;
            switch (fieldTypeText) {
                case "text": type = FieldType.TEXT; break;
                case "number": type = FieldType.NUMBER; break;
                case "date": type = FieldType.DATE; break;
                case "select": type = FieldType.LIST; break;
                case "multi-select": type = FieldType.MULTI; break;
                case "sensor": type = FieldType.SENSOR; break;
                case "textarea": type = FieldType.TEXTAREA; break;
                case "boolean": type = FieldType.BOOL; break;
                // Unreachable for definitions from parse, which already limited fieldType to
                // VALID_FIELD_TYPES.
                default: throw new IllegalArgumentException("字段类型未知：" + fieldTypeText);
            }

            // An invalid config string raises JSONException here; required is added only when
            // true, and defaultValue only when non-empty, so a false or empty value leaves the
            // config unchanged.
            JSONObject configJson = new JSONObject(f.config);
            if (f.required) configJson.put("required", true);
            if (f.defaultValue.length() > 0) configJson.put("defaultValue", f.defaultValue);

            List opts;
            if (type == FieldType.SENSOR) {
                opts = EmptyFieldList.INSTANCE;
            } else {
                opts = f.options;
            }

            // 传感器类型优先取字段自身的，其次取第一个选项；无法识别时为空
            ActionType sensorType = null;
            String sensorName = f.sensorType;
            // The field's own sensorType wins; the first option is consulted only when it is null,
            // and options are otherwise dropped for sensor fields.
            if (type == FieldType.SENSOR && (sensorName != null || (sensorName = (String) ListUtils2.firstOrNull(f.options)) != null)) {
                try {
                    sensorType = ActionType.valueOf(sensorName);
                } catch (Throwable e) {
                    sensorType = null;
                }
            }

            fields.add(new TemplateField(configJson.toString(), f.fieldKey, f.label, type, opts, sensorType));
        }
        return new BuiltinTemplate(definition.config, definition.id, definition.name, definition.description, false, false, fields);
    }

    public static String fileNameFor(List<BuiltinTemplate> templates) {
        Intrinsics.checkNotNullParameter(templates, "templates");
        // Example: a single template named "A/B: C" becomes "A_B_ C.lstm"; a name that is blank
        // after replacement and trim becomes 自定义模板.lstm, and zero or several templates also get
        // that fixed name.
        if (templates.size() == 1) {
            BuiltinTemplate only = templates.get(0);
            String name = only.name;
            // Covers characters that Windows rejects in file names, as well as both slash
            // directions.
            Pattern pattern = Pattern.compile("[<>:\"/\\\\|?*]");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            Intrinsics.checkNotNullParameter(name, "input");
            String replaced = pattern.matcher(name).replaceAll("_");
            Intrinsics.checkNotNullExpressionValue(replaced, "replaceAll(...)");
            String compact = StringsKt.trim(replaced).toString();
            return (StringsKt.isBlank(compact) ? "自定义模板" : compact) + ".lstm";
        } else {
            return "自定义模板.lstm";
        }
    }

    /**
     * The fieldId is built from template id, "::" and fieldKey, so ids stay unique across
     * templates as long as the keys are unique within a template.
     */
    public static TemplateDefinition toFileTemplate(BuiltinTemplate template) {
        try {
            Intrinsics.checkNotNullParameter(template, "template");
            Iterable templateFields = template.fields;
            ArrayList fileFields = new ArrayList<>(CollectionHelpers.sizeOrDefault(templateFields, 10));
            int index = 0;

            for (Object item : templateFields) {
                int next = index + 1;
                // An index that went negative means the int counter overflowed, and the helper
                // throws before the value could be used.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }

                TemplateField field = (TemplateField) item;
                String config = field.config;
                FieldType type = field.type;
                String fieldId = UtilsKt.concat(template.id, "::", field.fieldKey);
                String fieldKey = field.fieldKey;
                String label = field.label;
                String fieldType;
                // This switch depends on the declaration order of the FieldType constants;
                // reordering the enum changes which string each field is written as.
                switch (type.ordinal()) {
                    case 0:
                        fieldType = "text";
                        break;
                    case 1:
                        fieldType = "textarea";
                        break;
                    case 2:
                        fieldType = "date";
                        break;
                    case 3:
                        fieldType = "boolean";
                        break;
                    case 4:
                        fieldType = "number";
                        break;
                    case 5:
                        fieldType = "select";
                        break;
                    case 6:
                        fieldType = "multi-select";
                        break;
                    case 7:
                        fieldType = "sensor";
                        break;
                    default:
                        throw new IllegalBranch(0);
                }

                // required and defaultValue are read back from the config that toBuiltinTemplate
                // wrote them into, and they also remain inside config itself.
                boolean required = new JSONObject(config).optBoolean("required");
                List options;
                if (type == FieldType.SENSOR) {
                    options = EmptyFieldList.INSTANCE;
                } else {
                    options = field.options;
                }
                String defaultValue = new JSONObject(config).optString("defaultValue");
                Intrinsics.checkNotNullExpressionValue(defaultValue, "optString(...)");
                ActionType actionType = field.sensorType;
                String sensorType = null;
                if (actionType != null) {
                    sensorType = actionType.name();
                }

                // sortOrder is the field's zero-based position in template.fields.
                fileFields.add(new FieldDto(config, fieldId, fieldKey, label, fieldType, required, index, options, defaultValue, sensorType));
                index = next;
            }

            // Every exported template gets category 自定义, whatever it was when imported.
            return new TemplateDefinition(template.config, template.id, template.name, template.description, "自定义", fileFields);
        } catch (Throwable thrown) {
            // Rethrows whatever was raised, JSONException included, without wrapping it or
            // declaring it.
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常，原样抛出（例如 JSONException）
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
